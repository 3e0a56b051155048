/*
 * Holds one body weight reading for a user, laid out like the other vital-sign beans: a String id,
 * a long user id, a health item id, a float value, the entry type, a status, remarks and a String
 * time window. It only stores values; no range check, unit conversion or status calculation
 * happens here.
 */
package com.lanlanex.enjoylivehome.bean;

public class Weight {
	String weight_id;		//体重体征 ID
	long userid;			//用户ID
	String healthitem_id;	//健康项目ID
	String uptime;			//体征更新时间(设备或A+家上自动采集或用户手工输入)
	/**
	 * A float, so a weight set as 65 reads back as 65.0. If it is never set, it stays 0.0.
	 */
	float weight;			//体重	“千克”
	String inputtype;		//输入类型	1d=设备自动采集、2d=用户手工输入
	String normalstatue;	//正常状况1=正常 0=不正常
	String remark;			//备注
	String advise;			//建议
	String starttime;		//测量开始时间
	/**
	 * starttime and endtime are free Strings, so nothing enforces their order.
	 */
	String endtime;			//测量结束时间
	
		
	public String getWeight_id() {
		return weight_id;
	}
	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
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
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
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
		// Null Strings print as "null", so a fresh instance begins "Weight [weight_id=null,
		// userid=0".
		return "Weight [weight_id=" + weight_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id
				+ ", uptime=" + uptime + ", weight=" + weight + ", inputtype=" + inputtype + ", normalstatue="
				+ normalstatue + ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime + ", endtime="
				+ endtime + "]";
	}
	
		
	
	
}
