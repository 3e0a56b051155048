/*
 * Describes one bookable service: its id, name and logo, cash and voucher prices split by age
 * band, and where it may be performed. It has getters only and is Serializable.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 服务信息
 */
public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	long service_id;// 服务ID
	String service_name;// 服务名称
	String logo;// 图片
	/**
	 * Prices are floats, so a sum such as 0.1 + 0.2 is not an exact decimal amount.
	 */
	float money0;// 70岁以上单价
	float money1;// 70岁以下单价
	float ticket0;// 70岁以上养老券单价
	float ticket1;// 70岁以下养老券单价
	String service_type;// "0" 仅上门服务, "1" 仅到服务中心, 空则两者皆可

	public long getService_id() {
		return service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public String getLogo() {
		return logo;
	}

	public float getMoney0() {
		return money0;
	}

	public float getMoney1() {
		return money1;
	}

	public float getTicket0() {
		return ticket0;
	}

	public float getTicket1() {
		return ticket1;
	}

	public String getService_type() {
		return service_type;
	}
}
