/*
 * Records one participant of one activity, joining competitor_id to activity_id and userid. It
 * also holds sign-in and payment flags, the payment channel, a location, a message and profile
 * details. Status flags and sex are string codes rather than booleans or enums. There is no
 * constructor, so every instance starts with null strings and zero IDs.
 */
package com.lanlanex.enjoylivehome.bean;

public class Competitor {
	long competitor_id;// 参加活动人的ID
	long activity_id;// 活动的ID
	long userid;// 用户ID
	/**
	 * Both flags are Strings, so checks must compare them against "0" or "1" with equals.
	 */
	String signstatue;// 签到状态 ，0表未签到，1表以签到
	String paystatue;// 支付状态 ，0表为支付，1表以支付
	String leaveword;// 留言
	/**
	 * Coordinates are kept as strings here, unlike the LatLng in AddressSelectBean, so they must
	 * be parsed before any distance or map use.
	 */
	String longitude;// 经度
	String latitude;// 纬度
	/**
	 * The channel is a free string matched by value. A value outside the two listed in the comment
	 * is stored without complaint.
	 */
	String paytype;// 支付形式，paypal表外卡支付，支付宝表支付宝支付
	String personname;// 参加活动姓名
	/**
	 * Sex is a string code, "0" for male and "1" for female. Null means unset, not male.
	 */
	String sex;// 性别，0表男，1表女
	String selfdom_sign;// 自我标签
	String img_header;// 头像
	/**
	 * This field has no comment and is not included in toString.
	 */
	String username;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getCompetitor_id() {
		return competitor_id;
	}

	public void setCompetitor_id(long competitor_id) {
		this.competitor_id = competitor_id;
	}

	public long getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(long activity_id) {
		this.activity_id = activity_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getSignstatue() {
		return signstatue;
	}

	public void setSignstatue(String signstatue) {
		this.signstatue = signstatue;
	}

	public String getPaystatue() {
		return paystatue;
	}

	public void setPaystatue(String paystatue) {
		this.paystatue = paystatue;
	}

	public String getLeaveword() {
		return leaveword;
	}

	public void setLeaveword(String leaveword) {
		this.leaveword = leaveword;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPersonname() {
		return personname;
	}

	public void setPersonname(String personname) {
		this.personname = personname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSelfdom_sign() {
		return selfdom_sign;
	}

	public void setSelfdom_sign(String selfdom_sign) {
		this.selfdom_sign = selfdom_sign;
	}

	public String getImg_header() {
		return img_header;
	}

	public void setImg_header(String img_header) {
		this.img_header = img_header;
	}

	@Override
	public String toString() {
		// Prints thirteen of the fourteen fields; username is the one left out.
		return "Competitor [competitor_id=" + competitor_id + ", activity_id=" + activity_id
				+ ", userid=" + userid + ", signstatue=" + signstatue + ", paystatue=" + paystatue
				+ ", leaveword=" + leaveword + ", longitude=" + longitude + ", latitude=" + latitude
				+ ", paytype=" + paytype + ", personname=" + personname + ", sex=" + sex
				+ ", selfdom_sign=" + selfdom_sign + ", img_header=" + img_header + "]";
	}

}
