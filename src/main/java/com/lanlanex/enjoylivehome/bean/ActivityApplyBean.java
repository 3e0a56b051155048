/*
 * Carries the form data for signing up to an activity: user id, name, phone, message and mail.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 活动报名信息
 */
public class ActivityApplyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	String userid;
	String username;
	String phone;
	String leaveword;
	/**
	 * mail has a getter but no setter, so it stays null unless it is filled from within this
	 * package or by reflection.
	 */
	String mail;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLeaveword() {
		return leaveword;
	}

	public void setLeaveword(String leaveword) {
		this.leaveword = leaveword;
	}

	public String getMail() {
		return mail;
	}
}
