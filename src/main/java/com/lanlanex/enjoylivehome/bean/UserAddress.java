/*
 * One saved delivery address with id, receiver, phone, zone, detail and zip code.
 * UserAddressAdapter shows the receiver, the phone, and the zone joined to the detail.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 用户地址
 */
public class UserAddress implements Serializable {

	/**
	 * A fixed id keeps serialized copies compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	long useraddress_id;// 地址ID
	String receiver;// 收货人
	String phone;// 电话
	String zone;// 地区
	String address;// 详细地址
	String zipcode;// 邮编

	public long getUseraddress_id() {
		return useraddress_id;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getPhone() {
		return phone;
	}

	public String getZone() {
		return zone;
	}

	public String getAddress() {
		return address;
	}

	public String getZipcode() {
		return zipcode;
	}
}
