/*
 * Carries one chosen location as a Baidu map LatLng coordinate plus a title and a detailed address
 * string. The accessors are plain and perform no checks. Unlike several beans here, it does not
 * implement Serializable.
 */
package com.lanlanex.enjoylivehome.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * @Description:是向地址传递值时的对象
 * 如果有需要可以重载构造函数
 */
public class AddressSelectBean {
	
	private LatLng address_location;// 坐标的位置
	private String address_title;// 标题
	private String address_detail;//详细地址
	
	public LatLng getAddress_location() {
		return address_location;
	}
	public void setAddress_location(LatLng address_location) {
		this.address_location = address_location;
	}
	public String getAddress_title() {
		return address_title;
	}
	public void setAddress_title(String address_title) {
		this.address_title = address_title;
	}
	public String getAddress_detail() {
		return address_detail;
	}
	public void setAddress_detail(String address_detail) {
		this.address_detail = address_detail;
	}
	

}
