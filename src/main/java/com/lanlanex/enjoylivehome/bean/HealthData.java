/*
 * Records one reading of a health item for a user as a low and a high value, along with uptime,
 * input type, normal status, remark, advice, and a start and end time. Setters store their
 * arguments unchanged. Nothing checks that lowvalue is not above highvalue.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 健康指标基础数据表
 */
public class HealthData {
	String healthdata_id;
	/**
	 * userid is a String here, unlike the long userid in Fat and Oxygen, so values moved between
	 * these beans need converting.
	 */
	String userid;
	String healthitem_id;
	String uptime;
	/**
	 * Both floats default to 0.0, so a record whose setters were never called reads as a
	 * zero-to-zero range rather than as missing.
	 */
	float lowvalue;
	float highvalue;
	String inputtype;
	String normalstatue;
	String remark;
	String advise;
	String starttime;
	String endtime;

	public String getHealthdata_id() {
		return healthdata_id;
	}

	public void setHealthdata_id(String healthdata_id) {
		this.healthdata_id = healthdata_id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public float getLowvalue() {
		return lowvalue;
	}

	public void setLowvalue(float lowvalue) {
		this.lowvalue = lowvalue;
	}

	public float getHighvalue() {
		return highvalue;
	}

	public void setHighvalue(float highvalue) {
		this.highvalue = highvalue;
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
		return "HealthData [healthdata_id=" + healthdata_id + ", userid="
				+ userid + ", healthitem_id=" + healthitem_id + ", uptime="
				+ uptime + ", lowvalue=" + lowvalue + ", highvalue="
				+ highvalue + ", inputtype=" + inputtype + ", normalstatue="
				+ normalstatue + ", remark=" + remark + ", advise=" + advise
				+ ", starttime=" + starttime + ", endtime=" + endtime + "]";
	}

}
