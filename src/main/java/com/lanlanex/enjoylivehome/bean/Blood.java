/*
 * Holds one blood-pressure reading for a user, tied to a collection item by healthitem_id. It
 * stores systolic pressure, diastolic pressure and pulse as floats, plus a status, remark, advice
 * and a start/end window. All times are plain strings. There is no validation, so unset readings
 * are 0.0.
 */
package com.lanlanex.enjoylivehome.bean;

// 血压采集
public class Blood {
	String blood_id; // ID
	long userid; // 用户ID
	String healthitem_id; // 采集项ID
	String uptime; // 采集数据提交时间
	/**
	 * Per its comment this field holds the systolic value, so getMinimal and setMinimal are the
	 * systolic accessors. toString also labels it minimal.
	 */
	float minimal; // 收缩压
	float diastolic; // 舒张压
	float pulse; // 脉率
	/**
	 * The value is a prefix followed by an ID. For example, ID 12 entered by hand gives
	 * "old_manual_12", and recorded automatically it gives "old_auto_12".
	 */
	String inputtype; // 采集分为手动与自动,手动用old_manual_加ID，自动old_auto_加ID
	String normalstatue; // 血压正常值
	String remark; // 备注
	String advise;// 建议
	/**
	 * Start and end times are unparsed strings, so ordering or range checks on them compare text,
	 * not instants.
	 */
	String starttime; // 开始时间
	String endtime;// 结束时间

	public String getBlood_id() {
		return blood_id;
	}

	public void setBlood_id(String blood_id) {
		this.blood_id = blood_id;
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

	public float getMinimal() {
		return minimal;
	}

	public void setMinimal(float minimal) {
		this.minimal = minimal;
	}

	public float getDiastolic() {
		return diastolic;
	}

	public void setDiastolic(float diastolic) {
		this.diastolic = diastolic;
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
		// Prints all thirteen fields, with minimal standing for the systolic value.
		return "Blood [blood_id=" + blood_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id + ", uptime=" + uptime + ", minimal=" + minimal + ", diastolic=" + diastolic
				+ ", pulse=" + pulse + ", inputtype=" + inputtype + ", normalstatue=" + normalstatue + ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime
				+ ", endtime=" + endtime + "]";
	}

}
