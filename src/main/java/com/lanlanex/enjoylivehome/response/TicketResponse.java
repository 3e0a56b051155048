/*
 * Response becomes a list of Oldticket objects, next to code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Oldticket;
import com.lanlanex.enjoylivehome.http.Response;

public class TicketResponse extends Response {
	List<Oldticket> response;

	public List<Oldticket> getResponse() {
		return response;
	}
}
