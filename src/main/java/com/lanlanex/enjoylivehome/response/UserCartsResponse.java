/*
 * Gson reads response into a list of Shoppingcart objects with code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Shoppingcart;
import com.lanlanex.enjoylivehome.http.Response;

public class UserCartsResponse extends Response {
	List<Shoppingcart> response;

	public List<Shoppingcart> getResponse() {
		return response;
	}
}
