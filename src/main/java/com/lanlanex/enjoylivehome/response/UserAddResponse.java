/*
 * Response is read as a list of UserAddress entries with code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.UserAddress;
import com.lanlanex.enjoylivehome.http.Response;

public class UserAddResponse extends Response {
	List<UserAddress> response;

	public List<UserAddress> getResponse() {
		return response;
	}
}
