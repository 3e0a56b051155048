/*
 * Gson parses response as one VersionBean object beside code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.VersionBean;
import com.lanlanex.enjoylivehome.http.Response;

public class UpdateVersionResponse extends Response {
	VersionBean response;

	public VersionBean getResponse() {
		return response;
	}
}
