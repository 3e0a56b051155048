/*
 * Latest reported state of a watch: address, city, online flag, pm25, power, temperature,
 * timeBegin, type and weather.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 手表最近的位置
 */
public class WatchPointBean {
	String address;
	String city;
	boolean online;
	/**
	 * city, pm25, temperature and weather have setters but no getters, so only address, online,
	 * power, timeBegin and type can be read back.
	 */
	int pm25;
	int power;
	int temperature;
	long timeBegin;
	String type;
	String weather;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setPm25(int pm25) {
		this.pm25 = pm25;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public long getTimeBegin() {
		return timeBegin;
	}

	public void setTimeBegin(long timeBegin) {
		this.timeBegin = timeBegin;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}
}
