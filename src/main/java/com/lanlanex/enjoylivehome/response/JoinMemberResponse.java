/*
 * Response is parsed as a single Bind object, not a list.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.http.Response;

public class JoinMemberResponse extends Response {
	Bind response;

	public Bind getResponse() {
		return response;
	}
}
