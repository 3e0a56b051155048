/*
 * Response is an untyped string-keyed map, so Gson picks the Java type of each value.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.Map;

import com.lanlanex.enjoylivehome.http.Response;

public class GoodsDetaiResponse extends Response {
	Map<String, Object> response;

	public Map<String, Object> getResponse() {
		return response;
	}
}
