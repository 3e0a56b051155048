/*
 * Holds one body temperature reading for a user: the float value plus ids, entry type, normal
 * status, remark, advice and the measurement window, all set and read through plain accessors.
 * Times are Strings, so their format is whatever the setter received. Fields are package-private,
 * so code in the same package may write them without the setters.
 */
package com.lanlanex.enjoylivehome.bean;

public class Temperature {
	String temperature_id;		//体温体征 ID
	long userid;				//用户ID
	String healthitem_id;		//健康项目ID
	String uptime;				//体征更新时间 (设备或A+家上自动采集或用户手工输入)
	/**
	 * Stored as a float, so 36.5 prints as "36.5". An unset reading is 0.0 rather than null, so it
	 * cannot be told apart from a real zero.
	 */
	float temperature;			//体温	“℃”
	String inputtype;			//输入类型	1d=设备自动采集、2d=用户手工输入
	String normalstatue;		//正常状况: 1=正常0=不正常
	String remark;				//备注
	String advise;				//建议
	String starttime;			//测量开始时间
	String endtime;				//测量结束时间
	
		
		
	public String getTemperature_id() {
		return temperature_id;
	}
	public void setTemperature_id(String temperature_id) {
		this.temperature_id = temperature_id;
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
	public float getTemperature() {
		return temperature;
	}
	public void setTemperature(float temperature) {
		this.temperature = temperature;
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
		// Builds the text by concatenation, so null Strings show as "null" and every field appears
		// in declaration order.
		return "Temperature [temperature_id=" + temperature_id + ", userid=" + userid + ", healthitem_id="
				+ healthitem_id + ", uptime=" + uptime + ", temperature=" + temperature + ", inputtype=" + inputtype
				+ ", normalstatue=" + normalstatue + ", remark=" + remark + ", advise=" + advise + ", starttime="
				+ starttime + ", endtime=" + endtime + "]";
	}
	
	
	
}
