/*
 * Gson reads response into a list of SoProcess objects, beside code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.SoProcess;
import com.lanlanex.enjoylivehome.http.Response;

public class OrderProcessResponse extends Response {
	List<SoProcess> response;

	public List<SoProcess> getResponse() {
		return response;
	}
}
