/*
 * Gson turns the response array into HealthResultOne objects, kept in a list beside code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.HealthResultOne;
import com.lanlanex.enjoylivehome.http.Response;

public class HealthResultResponse extends Response {
	List<HealthResultOne> response;

	public List<HealthResultOne> getResponse() {
		return response;
	}
}
