/*
 * Gson reads the response array into a list of Gorder objects.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Gorder;
import com.lanlanex.enjoylivehome.http.Response;

public class GoodsTicketResponse extends Response {
	List<Gorder> response;

	public List<Gorder> getResponse() {
		return response;
	}
}
