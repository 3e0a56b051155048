/*
 * Names one health measurement item by a string id and a display name, read through getters only.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 健康项目
 */
public class HealthItem {
	String healthitem_id;// 健康项目ID
	String itemname;// 项目名称

	public String getHealthitem_id() {
		return healthitem_id;
	}

	public String getItemname() {
		return itemname;
	}
}
