/*
 * Response is read as a single WxPrepay object beside code and msg.
 */
package com.lanlanex.enjoylivehome.response;

import com.lanlanex.enjoylivehome.bean.WxPrepay;
import com.lanlanex.enjoylivehome.http.Response;

public class WxOrderResponse extends Response {
	WxPrepay response;

	public WxPrepay getResponse() {
		return response;
	}
}
