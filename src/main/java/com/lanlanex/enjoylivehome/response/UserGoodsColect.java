/*
 * Response is parsed as a list of Collect_goods objects, beside the shared code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import java.util.List;

import com.lanlanex.enjoylivehome.bean.Collect_goods;
import com.lanlanex.enjoylivehome.http.Response;

public class UserGoodsColect extends Response {
	List<Collect_goods> response;

	public List<Collect_goods> getResponse() {
		return response;
	}
}
