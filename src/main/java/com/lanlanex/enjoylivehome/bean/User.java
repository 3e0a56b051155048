/*
 * The signed-in user's profile: account and password, nickname, signature, points, avatar path,
 * sex code, id, age, balance and zone, exposed through getters only.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 登录用户
 */
public class User {
	String username;// 账号
	String password;// 密码
	String personname;// 昵称
	String selfdom_sign;// 个性签名
	/**
	 * Points are kept as a string while the gold balance is a float, so each needs its own
	 * conversion before arithmetic.
	 */
	String integral;// 积分
	String img_header;// 头像
	String sex;// 0男,1女
	long userid;// 用户ID
	int age;// 年龄
	float gold;// 余额
	String zone;// 地区

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getPersonname() {
		return personname;
	}

	public String getSelfdom_sign() {
		return selfdom_sign;
	}

	public String getIntegral() {
		return integral;
	}

	public String getImg_header() {
		return img_header;
	}

	public String getSex() {
		return sex;
	}

	public long getUserid() {
		return userid;
	}

	public int getAge() {
		return age;
	}

	public float getGold() {
		return gold;
	}

	public String getZone() {
		return zone;
	}
}
