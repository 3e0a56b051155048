/*
 * Holds one activity's identity, schedule, place, sign-up count, fee, status codes, map
 * coordinates and image, with getters only. Because it is Serializable, it can be passed whole,
 * for example as an Intent extra.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 活动信息
 */
public class Activity implements Serializable {

	/**
	 * A fixed id keeps serialized instances readable across builds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	long activity_id;// 活动ID
	String activity_name;// 活动名称
	String introduce;// 活动标题
	String starttime;// 开始时间
	String address;// 活动地点
	int people_sign;// 报名人数
	String org_introduce;// 活动介绍
	String organization;// 主办机构
	float money;// 费用
	/**
	 * Status codes are strings, so compare them with equals, as in "1".equals(getProcess()).
	 */
	String process;// 0报名中,1进行中,2已结束
	String userstatue;// 0报名中,1已报名,2待签到,3已签到,4未参加
	/**
	 * Latitude and longitude are stored as strings and must be parsed before they are used as
	 * numbers.
	 */
	String latitude;// 纬度
	String longitude;// 经度
	String image;// 图片

	public long getActivity_id() {
		return activity_id;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getAddress() {
		return address;
	}

	public int getPeople_sign() {
		return people_sign;
	}

	public String getOrg_introduce() {
		return org_introduce;
	}

	public String getOrganization() {
		return organization;
	}

	public float getMoney() {
		return money;
	}

	public String getProcess() {
		return process;
	}

	public String getUserstatue() {
		return userstatue;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getImage() {
		return image;
	}
}
