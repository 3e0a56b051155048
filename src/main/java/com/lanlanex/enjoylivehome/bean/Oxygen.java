/*
 * Holds one oxygen record for a user: an oxygen value and a pulse as floats, the health item id,
 * uptime, input type, normal status, remark, advice, and a start and end time. Setters store
 * values unchanged, so range checks on oxygen or pulse, if any, are left to callers.
 */
package com.lanlanex.enjoylivehome.bean;

/** 血氧表 */
public class Oxygen {

	/**
	 * Package-access fields; userid is a long here as in Fat, while HealthData keeps it as a
	 * String.
	 */
	String oxygen_id;
	long userid;
	String healthitem_id;
	String uptime;
	/**
	 * Both floats default to 0.0, so an Oxygen whose setters were not called reads as zero oxygen
	 * and zero pulse rather than as missing.
	 */
	float oxygen;
	float pulse;
	String inputtype;
	String normalstatue;
	String remark;
	String advise;
	String starttime;
	String endtime;

	public String getOxygen_id() {
		return oxygen_id;
	}

	public void setOxygen_id(String oxygen_id) {
		this.oxygen_id = oxygen_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getHealthitem_id() {
		return healthitem_id;
	}

	public void setHealthitem_id(String healthitem_id) {
		this.healthitem_id = healthitem_id;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public float getOxygen() {
		return oxygen;
	}

	public void setOxygen(float oxygen) {
		this.oxygen = oxygen;
	}

	public float getPulse() {
		return pulse;
	}

	public void setPulse(float pulse) {
		this.pulse = pulse;
	}

	public String getInputtype() {
		return inputtype;
	}

	public void setInputtype(String inputtype) {
		this.inputtype = inputtype;
	}

	public String getNormalstatue() {
		return normalstatue;
	}

	public void setNormalstatue(String normalstatue) {
		this.normalstatue = normalstatue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAdvise() {
		return advise;
	}

	public void setAdvise(String advise) {
		this.advise = advise;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	@Override
	public String toString() {
		// Lists all twelve fields by name in declaration order; null strings print as null.
		return "Oxygen [oxygen_id=" + oxygen_id + ", userid=" + userid
				+ ", healthitem_id=" + healthitem_id + ", uptime=" + uptime
				+ ", oxygen=" + oxygen + ", pulse=" + pulse + ", inputtype="
				+ inputtype + ", normalstatue=" + normalstatue + ", remark="
				+ remark + ", advise=" + advise + ", starttime=" + starttime
				+ ", endtime=" + endtime + "]";
	}

}
