/*
 * Reply shape whose response field Gson fills with a list of ActivityChild objects, beside code
 * and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.ActivityChild;
import com.lanlanex.enjoylivehome.http.Response;

public class ActivityPushResponse extends Response {
	List<ActivityChild> response;

	public List<ActivityChild> getResponse() {
		return response;
	}
}
