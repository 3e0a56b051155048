/*
 * Holds one exercise record for a user: step count and energy burned, plus entry type, status,
 * remarks and the measuring time window. All times are plain Strings, so nothing here checks that
 * starttime precedes endtime or that uptime is well formed. Fields have no access modifier, so
 * classes in the same package can bypass the setters.
 */
package com.lanlanex.enjoylivehome.bean;

public class Sport {
	String sport_id;				//运动步数	ID
	long userid;			//用户ID
	String healthitem_id;	//健康项目	ID
	String uptime;			//体征更新时间 (设备或A+家上自动采集或用户手工输入)
	/**
	 * No unit is fixed by this class; it stores whatever number the caller sets.
	 */
	float hot;				//运动消耗热量
	/**
	 * A float, so 3000 steps reads back and prints as 3000.0. If it is never set, it is 0.0.
	 */
	float step;				//步数	“步”
	String inputtype;		//输入类型 1d=设备自动采集、2d=用户手工输入
	String normalstatue;	//正常状况 1=正常 0=不正常
	String remark;			//备注
	String advise;			//建议
	String starttime;		//测量开始时间
	String endtime;			//测量结束时间
	
	public String getSport_id() {
		return sport_id;
	}
	public void setSport_id(String sport_id) {
		this.sport_id = sport_id;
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
	public float getHot() {
		return hot;
	}
	public void setHot(float hot) {
		this.hot = hot;
	}
	public float getStep() {
		return step;
	}
	public void setStep(float step) {
		this.step = step;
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
		// Concatenation prints null Strings as "null", so a record with only step set to 3000
		// shows "sport_id=null, userid=0" and later "step=3000.0".
		return "Sport [sport_id=" + sport_id + ", userid=" + userid + ", healthitem_id=" + healthitem_id + ", uptime="
				+ uptime + ", hot=" + hot + ", step=" + step + ", inputtype=" + inputtype + ", normalstatue="
				+ normalstatue + ", remark=" + remark + ", advise=" + advise + ", starttime=" + starttime + ", endtime="
				+ endtime + "]";
	}
	
	
	
	
}
