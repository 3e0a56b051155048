/*
 * Holds one pulse reading for a user as a plain mutable record. Each field is set through its
 * setter and read back through its getter, with no validation or derived values. Fields have no
 * access modifier, so other classes in the same package can also read or write them directly.
 * toString prints every field in declaration order, which suits logging.
 */
package com.lanlanex.enjoylivehome.bean;

public class Pulse {
	String pulse_id;		//脉搏体征 ID
	long userid;			//用户ID
	String healthitem_id;	//健康项目ID
	String uptime;			//体征更新时间(设备或A+家上自动采集或用户手工输入)
	/**
	 * A float, so a rate set as 72 reads back and prints as 72.0. If it is never set, it stays
	 * 0.0.
	 */
	float pulse;			//脉搏	“次/分”
	String inputtype;		//输入类型	1d=设备自动采集、2d=用户手工输入
	String normalstatue;	//正常状况1=正常 0=不正常
	String remark;			//备注
	String advise;			//建议
	String starttime;		//测量开始时间
	String endtime;			//测量结束时间
	
	public String getPulse_id() {
		return pulse_id;
	}
	public void setPulse_id(String pulse_id) {
		this.pulse_id = pulse_id;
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
		// String concatenation prints unset String fields as "null" and unset numbers as 0 or 0.0,
		// so a fresh instance shows "pulse_id=null, userid=0".
		return "Pulse [pulse_id=" + pulse_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id + ", uptime="
				+ uptime + ", pulse=" + pulse + ", inputtype=" + inputtype + ", normalstatue=" + normalstatue
				+ ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime + ", endtime=" + endtime
				+ "]";
	}
	
	
	
}
