/*
 * Response is read as a list of Policy objects with code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Policy;
import com.lanlanex.enjoylivehome.http.Response;

public class PoliciesResponse extends Response {
	List<Policy> response;

	public List<Policy> getResponse() {
		return response;
	}
}
