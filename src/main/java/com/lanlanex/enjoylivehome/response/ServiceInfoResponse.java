/*
 * Gson fills response with a list of Service objects beside code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Service;
import com.lanlanex.enjoylivehome.http.Response;

public class ServiceInfoResponse extends Response {
	List<Service> response;

	public List<Service> getResponse() {
		return response;
	}
}
