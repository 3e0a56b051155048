/*
 * Gson fills response with one User object next to code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.User;
import com.lanlanex.enjoylivehome.http.Response;

public class LoginResponse extends Response {
	User response;

	public User getResponse() {
		return response;
	}
}
