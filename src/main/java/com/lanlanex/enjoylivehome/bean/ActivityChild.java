/*
 * Records one child entry of a parent activity, linked through activityparent_id, with like and
 * collect counts and a collect flag. Every field is package-private, so classes in this package
 * can read and write them directly without the accessors. toString prints every field for logging.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * a field then breaks deserialization of instances written earlier.
 */
public class ActivityChild implements Serializable {
	long activitychild_id;// 活动子表ID
	long activityparent_id;// 活动父表ID
	String childname;// 活动子表名字
	String logo;// 活动子表logo
	String image;// 封面
	int holdcount;// 点赞数量
	int collectcount;// 收藏数量
	String statue;// 状态
	long userid;// 用户ID
	/**
	 * Kept as a String, so checks must compare against "0" or "1" with equals rather than
	 * numerically. It is null until set.
	 */
	String collectstatue;// 收藏状态，0表未收藏，1表已经收藏

	public long getActivitychild_id() {
		return activitychild_id;
	}

	public void setActivitychild_id(long activitychild_id) {
		this.activitychild_id = activitychild_id;
	}

	public long getActivityparent_id() {
		return activityparent_id;
	}

	public void setActivityparent_id(long activityparent_id) {
		this.activityparent_id = activityparent_id;
	}

	public String getChildname() {
		return childname;
	}

	public void setChildname(String childname) {
		this.childname = childname;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getHoldcount() {
		return holdcount;
	}

	public void setHoldcount(int holdcount) {
		this.holdcount = holdcount;
	}

	public int getCollectcount() {
		return collectcount;
	}

	public void setCollectcount(int collectcount) {
		this.collectcount = collectcount;
	}

	public String getStatue() {
		return statue;
	}

	public void setStatue(String statue) {
		this.statue = statue;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getCollectstatue() {
		return collectstatue;
	}

	public void setCollectstatue(String collectstatue) {
		this.collectstatue = collectstatue;
	}

	@Override
	public String toString() {
		// Prints all ten fields in declaration order. A new field must be added to this string by
		// hand or it will not show in logs.
		return "ActivityChild [activitychild_id=" + activitychild_id + ", activityparent_id=" + activityparent_id + ", childname=" + childname + ", logo=" + logo + ", image=" + image
				+ ", holdcount=" + holdcount + ", collectcount=" + collectcount + ", statue=" + statue + ", userid=" + userid + ", collectstatue=" + collectstatue + "]";
	}

}
