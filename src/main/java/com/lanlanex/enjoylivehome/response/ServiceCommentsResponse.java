/*
 * Response is one PageTool typed with Discuss, parsed together with the shared code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.Discuss;
import com.lanlanex.enjoylivehome.bean.PageTool;
import com.lanlanex.enjoylivehome.http.Response;

public class ServiceCommentsResponse extends Response {
	PageTool<Discuss> response;

	public PageTool<Discuss> getResponse() {
		return response;
	}
}
