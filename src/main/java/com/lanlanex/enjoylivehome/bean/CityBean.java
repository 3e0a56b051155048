/*
 * Pairs a city name with a flag that a list can use to mark the chosen city.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 城市
 */
public class CityBean {
	String city_name;
	boolean is_select;

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public boolean isIs_select() {
		return is_select;
	}

	public void setIs_select(boolean is_select) {
		this.is_select = is_select;
	}
}
