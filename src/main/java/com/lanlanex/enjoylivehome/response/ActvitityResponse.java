/*
 * Gson maps the reply's response array onto a list of Activity objects here.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.http.Response;

public class ActvitityResponse extends Response {
	List<Activity> response;

	public List<Activity> getResponse() {
		return response;
	}
}
