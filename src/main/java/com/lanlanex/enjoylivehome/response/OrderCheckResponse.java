/*
 * Response becomes a list of Sorder objects when Gson parses the reply.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Sorder;
import com.lanlanex.enjoylivehome.http.Response;

public class OrderCheckResponse extends Response {
	List<Sorder> response;

	public List<Sorder> getResponse() {
		return response;
	}
}
