/*
 * Reply whose response field Gson reads as a plain string.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.http.Response;

public class BaoMingResponse extends Response {
	String response;

	public String getResponse() {
		return response;
	}
}
