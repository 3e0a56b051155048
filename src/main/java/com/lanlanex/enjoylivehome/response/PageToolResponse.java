/*
 * Gson reads response as a single PageTool typed with Goods, besides the shared code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.bean.PageTool;
import com.lanlanex.enjoylivehome.http.Response;

public class PageToolResponse extends Response {
	PageTool<Goods> response;

	public PageTool<Goods> getResponse() {
		return response;
	}
}
