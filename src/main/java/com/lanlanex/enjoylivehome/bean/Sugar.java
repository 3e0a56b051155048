/*
 * Holds one blood sugar reading for a user as a mutable record with the same layout as the other
 * vital-sign beans: an id, the user, a health item, a single float value, the entry type, a status
 * and free-text fields. Nothing here checks ranges or whether normalstatue agrees with the value,
 * so consistency depends on whoever sets the fields.
 */
package com.lanlanex.enjoylivehome.bean;

public class Sugar {
	String sugar_id;		//血糖体征 ID
	long userid;			//用户ID
	String healthitem_id;	//健康项目ID
	String uptime;			//体征更新时间(设备或A+家上自动采集或用户手工输入)
	/**
	 * Because of float precision, a value set as 7.8f compares unequal to the double 7.8, so
	 * compare with a tolerance or as floats.
	 */
	float sugar;			//饭后血糖	“mmol/L”
	String inputtype;		//输入类型	1d=设备自动采集、2d=用户手工输入
	String normalstatue;	//正常状况: 1=正常0=不正常
	String remark;			//备注
	String advise;			//建议
	String starttime;		//测量开始时间
	String endtime;			//测量结束时间
	
	public String getSugar_id() {
		return sugar_id;
	}
	public void setSugar_id(String sugar_id) {
		this.sugar_id = sugar_id;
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
	public float getSugar() {
		return sugar;
	}
	public void setSugar(float sugar) {
		this.sugar = sugar;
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
		// Unset numbers print as 0 or 0.0, so a new instance shows "userid=0" and "sugar=0.0".
		return "Sugar [sugar_id=" + sugar_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id + ", uptime="
				+ uptime + ", sugar=" + sugar + ", inputtype=" + inputtype + ", normalstatue=" + normalstatue
				+ ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime + ", endtime=" + endtime
				+ "]";
	}
	
	
	
	
		
	
	
}
