/*
 * Response holds a list of ServiceGroup objects, parsed by Gson along with the shared code and
 * msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.ServiceGroup;
import com.lanlanex.enjoylivehome.http.Response;

public class HomeServiceResponse extends Response {
	List<ServiceGroup> response;

	public List<ServiceGroup> getResponse() {
		return response;
	}
}
