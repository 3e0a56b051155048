/*
 * Keeps one body-fat reading for a user as a mutable bean: the fat, bmi and metabolize values, the
 * health item it belongs to, uptime, input type, normal status, remark, advice, and a start and
 * end time. Every setter stores its argument unchanged and every getter returns the stored field.
 * Any range checks or unit handling therefore have to happen in the code that fills or reads the
 * object.
 */
package com.lanlanex.enjoylivehome.bean;

/** 脂肪表  */
public class Fat {
	/**
	 * Fields have package access, so classes in this package can read and write them without the
	 * accessors. The float fields start at 0.0 and the strings at null until they are set.
	 */
	String fat_id;
	long userid;
	String healthitem_id;
	String uptime;
	float fat;
	float bmi;
	float metabolize;
	String inputtype;
	String normalstatue;
	String remark;
	String advise;
	String starttime;
	String endtime;
	
	
	public String getFat_id() {
		return fat_id;
	}
	public void setFat_id(String fat_id) {
		this.fat_id = fat_id;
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
	public float getFat() {
		return fat;
	}
	public void setFat(float fat) {
		this.fat = fat;
	}
	public float getBmi() {
		return bmi;
	}
	public void setBmi(float bmi) {
		this.bmi = bmi;
	}
	public float getMetabolize() {
		return metabolize;
	}
	public void setMetabolize(float metabolize) {
		this.metabolize = metabolize;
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
		// Lists all thirteen fields by name in declaration order; string concatenation prints an
		// unset string field as null.
		return "Fat [fat_id=" + fat_id + ", userid=" + userid
				+ ", healthitem_id=" + healthitem_id + ", uptime=" + uptime
				+ ", fat=" + fat + ", bmi=" + bmi + ", metabolize="
				+ metabolize + ", inputtype=" + inputtype + ", normalstatue="
				+ normalstatue + ", remark=" + remark + ", advise=" + advise
				+ ", starttime=" + starttime + ", endtime=" + endtime + "]";
	}
	
			
}
