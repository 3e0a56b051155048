/*
 * Gson fills response with a list of Bind records next to code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.http.Response;

public class BindParentsResponse extends Response {
	List<Bind> response;

	public List<Bind> getResponse() {
		return response;
	}
}
