/*
 * Holds the parameter set of a WeChat Pay app request (app id, partner id, prepay id, nonce,
 * timestamp and signature) plus the order id. Every field is a string.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 微信预支付订单
 */
public class WxPrepay {
	String appid;
	String partnerid;
	String prepayid;
	String noncestr;
	String timestamp;
	String sign;
	String sorder_id;// 订单ID

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}

	public String getSorder_id() {
		return sorder_id;
	}
}
