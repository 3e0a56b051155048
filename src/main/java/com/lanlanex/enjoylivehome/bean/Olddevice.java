/*
 * Links a user to a device through its own id, the user id, hardware and device ids, device type,
 * bind time, use status, a token and three sos strings. It is a plain holder whose setters store
 * values unchanged. Nothing here restricts which type or status strings are accepted.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 用户设备表
 * 
 */
public class Olddevice {

	/**
	 * Package-access fields may be set directly by classes in this package; userid defaults to 0
	 * and the strings to null.
	 */
	String olddevice_id;
	long userid;
	String hardware_id;
	String device_id;
	String devicetype;
	String bindtime;
	String usestatue;
	String token;
	String sos1;
	String sos2;
	String sos3;

	public String getOlddevice_id() {
		return olddevice_id;
	}

	public void setOlddevice_id(String olddevice_id) {
		this.olddevice_id = olddevice_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getHardware_id() {
		return hardware_id;
	}

	public void setHardware_id(String hardware_id) {
		this.hardware_id = hardware_id;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	public String getBindtime() {
		return bindtime;
	}

	public void setBindtime(String bindtime) {
		this.bindtime = bindtime;
	}

	public String getUsestatue() {
		return usestatue;
	}

	public void setUsestatue(String usestatue) {
		this.usestatue = usestatue;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSos1() {
		return sos1;
	}

	public void setSos1(String sos1) {
		this.sos1 = sos1;
	}

	public String getSos2() {
		return sos2;
	}

	public void setSos2(String sos2) {
		this.sos2 = sos2;
	}

	public String getSos3() {
		return sos3;
	}

	public void setSos3(String sos3) {
		this.sos3 = sos3;
	}

	@Override
	public String toString() {
		// Lists all eleven fields by name in declaration order; unset strings print as null.
		return "Olddevice [olddevice_id=" + olddevice_id + ", userid=" + userid
				+ ", hardware_id=" + hardware_id + ", device_id=" + device_id
				+ ", devicetype=" + devicetype + ", bindtime=" + bindtime
				+ ", usestatue=" + usestatue + ", token=" + token + ", sos1="
				+ sos1 + ", sos2=" + sos2 + ", sos3=" + sos3 + "]";
	}

}
