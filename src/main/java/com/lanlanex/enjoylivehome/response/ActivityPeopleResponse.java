/*
 * Gson reads the shared code and msg plus a response list of Competitor entries.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Competitor;
import com.lanlanex.enjoylivehome.http.Response;

public class ActivityPeopleResponse extends Response {
	List<Competitor> response;

	public List<Competitor> getResponse() {
		return response;
	}
}
