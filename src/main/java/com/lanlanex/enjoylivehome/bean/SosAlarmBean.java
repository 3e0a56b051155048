/*
 * One SOS alarm record that holds where and when it happened as two plain strings, with getters
 * and setters.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * SOS报警记录
 */
public class SosAlarmBean {
	String address;
	String time;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
