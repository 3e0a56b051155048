/*
 * Carries one safe zone tied to a watch. Every value, including the radius, is kept as a String,
 * so callers must parse numbers themselves. The class is Serializable, so it can be passed or
 * stored as a whole object.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and any change
 * to the fields changes it.
 */
public class SafeZoneBean implements Serializable{
	private String BaiduGPS; // GPS 国际坐标系
	private String Center;// GPS 中国国测局坐标系
	private String ID;// 安全区域ID
	private String Radius;// 安全半径
	private String Stitle;// 安全区标题
	private String Stype;// 安全区类型 1 图钉 2标准圆 3普通正方形 4重要的危险区域这们等待后续增加
	private String WatchID;// 手表ID
	
	public String getBaiduGPS() {
		return BaiduGPS;
	}
	public void setBaiduGPS(String baiduGPS) {
		BaiduGPS = baiduGPS;
	}
	public String getCenter() {
		return Center;
	}
	public void setCenter(String center) {
		Center = center;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRadius() {
		return Radius;
	}
	public void setRadius(String radius) {
		Radius = radius;
	}
	public String getStitle() {
		return Stitle;
	}
	public void setStitle(String stitle) {
		Stitle = stitle;
	}
	public String getStype() {
		return Stype;
	}
	public void setStype(String stype) {
		Stype = stype;
	}
	public String getWatchID() {
		return WatchID;
	}
	public void setWatchID(String watchID) {
		WatchID = watchID;
	}

}
