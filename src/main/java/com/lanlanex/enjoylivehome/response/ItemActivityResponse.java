/*
 * Reads response as one Activity object rather than a list.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.http.Response;

public class ItemActivityResponse extends Response {
	Activity response;

	public Activity getResponse() {
		return response;
	}
}
