/*
 * Holds one ECG reading for a user, tied to a collection item by healthitem_id. It has the same
 * id, user, time, input type, status, remark, advice and start/end window fields as Blood. The
 * only measurement is a pulse value, with no pressure values. There is no validation, and unset
 * values stay null or 0.0.
 */
package com.lanlanex.enjoylivehome.bean;

// 心电采集
public class Ecg {
	String ecg_id; // ID
	long userid; // 用户ID
	String healthitem_id; // 采集项ID
	String uptime; // 采集数据提交时间
	/**
	 * This float is the only measured value in the record, and it reads 0.0 if never set.
	 */
	float pulse; // 脉率
	/**
	 * For example, ID 7 entered by hand gives "old_manual_7", and collected automatically it gives
	 * "old_auto_7".
	 */
	String inputtype; // 采集分为手动与自动,手动用old_manual_加ID，自动old_auto_加ID
	String normalstatue; // 正常值
	String remark; // 备注
	String advise;// 建议
	String starttime; // 开始时间
	String endtime;// 结束时间

	public String getEcg_id() {
		return ecg_id;
	}

	public void setEcg_id(String ecg_id) {
		this.ecg_id = ecg_id;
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
		// Prints all eleven fields in declaration order.
		return "Ecg [ecg_id=" + ecg_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id + ", uptime=" + uptime + ", pulse=" + pulse + ", inputtype=" + inputtype
				+ ", normalstatue=" + normalstatue + ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime + ", endtime=" + endtime + "]";
	}

}
