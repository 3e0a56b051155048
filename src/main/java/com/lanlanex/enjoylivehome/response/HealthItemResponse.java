/*
 * Reply whose response field becomes a list of HealthItem entries.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.HealthItem;
import com.lanlanex.enjoylivehome.http.Response;

public class HealthItemResponse extends Response {
	List<HealthItem> response;

	public List<HealthItem> getResponse() {
		return response;
	}
}
