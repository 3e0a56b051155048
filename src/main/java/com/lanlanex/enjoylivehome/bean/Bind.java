/*
 * Serializable binding record that links a user (userid) to an elderly person (oldman_id) and a
 * device, with relation, ID card number and age. The no-arg constructor suits filling the fields
 * one by one through the setters. The seven-argument constructor sets everything except isCheck.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 
 * @Description:绑定设备
 * 
 */

public class Bind implements Serializable {

	String bind_id;
	/**
	 * Neither constructor sets this, so it starts false. The getter is isCheck() and the setter is
	 * setIsCheck().
	 */
	boolean isCheck;
	long userid;// 用户ID
	long oldman_id;// 老人ID
	String relation;// 关系
	String idcard;// 身份证号
	String device_id;// 设备ID
	/**
	 * Kept as a String like the IDs, so any numeric comparison of ages needs parsing first.
	 */
	String age;

	public boolean isCheck() {
		return isCheck;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getBind_id() {
		return bind_id;
	}

	public void setBind_id(String bind_id) {
		this.bind_id = bind_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public long getOldman_id() {
		return oldman_id;
	}

	public void setOldman_id(long oldman_id) {
		this.oldman_id = oldman_id;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public Bind() {

	}

	public Bind(String bind_id, long userid, long oldman_id, String relation, String idcard, String device_id, String age) {
		super();
		this.bind_id = bind_id;
		this.userid = userid;
		this.oldman_id = oldman_id;
		this.relation = relation;
		this.idcard = idcard;
		this.device_id = device_id;
		this.age = age;
	}

	@Override
	public String toString() {
		// Prints six fields only; isCheck and age do not appear in the output.
		return "Bind [bind_id=" + bind_id + ", userid=" + userid + ", oldman_id=" + oldman_id + ", relation=" + relation + ", idcard=" + idcard + ", device_id=" + device_id + "]";
	}

}
