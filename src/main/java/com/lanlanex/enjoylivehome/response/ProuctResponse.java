/*
 * Response maps each string key to a list of strings, all parsed by Gson.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.ArrayList;
import java.util.HashMap;

import com.lanlanex.enjoylivehome.http.Response;

public class ProuctResponse extends Response {
	HashMap<String, ArrayList<String>> response;

	public HashMap<String, ArrayList<String>> getResponse() {
		return response;
	}
}
