/*
 * Response is read as a map from string keys to lists of Goods, so several groups of goods arrive
 * in one reply.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.ArrayList;
import java.util.HashMap;

import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.http.Response;

public class GoodsResponse extends Response {
	HashMap<String, ArrayList<Goods>> response;

	public HashMap<String, ArrayList<Goods>> getResponse() {
		return response;
	}
}
