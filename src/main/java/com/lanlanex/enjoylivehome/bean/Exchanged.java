/*
 * Records one points exchange for a user: points spent, money, an old ticket amount, the remaining
 * balance, submit and finish times, an address, a logo and a status. No arithmetic links these
 * numbers. surplus is stored exactly as given and is not computed from money or integeral. There
 * are two constructors, one empty and one that sets all eleven fields.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 
 * @Description:兑换实体类
 * 
 */
public class Exchanged {
	/**
	 * This ID is an int while userid is a long, so the two ID types differ.
	 */
	int exchanged_id;// 积分兑换ID
	int integeral;// 积分
	/**
	 * Money amounts are binary floats, so values such as 0.1 are not exact, and sums of many
	 * amounts can drift by small fractions.
	 */
	float money;// 金额
	float oldticket;// 旧票
	long userid;// 用户
	float surplus;// 余额
	String addtime;// 提交时间
	String overtime;// 完成时间
	String address;// 地址
	String logo;// 图标
	/**
	 * The status is a free string with no codes defined here, and it is null until set.
	 */
	String statue;// 状态
	
	public int getExchanged_id() {
		return exchanged_id;
	}
	public void setExchanged_id(int exchanged_id) {
		this.exchanged_id = exchanged_id;
	}
	public int getIntegeral() {
		return integeral;
	}
	public void setIntegeral(int integeral) {
		this.integeral = integeral;
	}
	public float getMoney() {
		return money;
	}
	public void setMoney(float money) {
		this.money = money;
	}
	public float getOldticket() {
		return oldticket;
	}
	public void setOldticket(float oldticket) {
		this.oldticket = oldticket;
	}
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public float getSurplus() {
		return surplus;
	}
	public void setSurplus(float surplus) {
		this.surplus = surplus;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getOvertime() {
		return overtime;
	}
	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getStatue() {
		return statue;
	}
	public void setStatue(String statue) {
		this.statue = statue;
	}
	public Exchanged() {
		
	}
	/**
	 * Arguments follow declaration order. money and oldticket are adjacent floats, so swapping
	 * them compiles and silently stores each in the other's field.
	 */
	public Exchanged(int exchanged_id, int integeral, float money, float oldticket, long userid,
			float surplus, String addtime, String overtime, String address, String logo, String statue) {
		super();
		this.exchanged_id = exchanged_id;
		this.integeral = integeral;
		this.money = money;
		this.oldticket = oldticket;
		this.userid = userid;
		this.surplus = surplus;
		this.addtime = addtime;
		this.overtime = overtime;
		this.address = address;
		this.logo = logo;
		this.statue = statue;
	}
	@Override
	public String toString() {
		return "Exchanged [exchanged_id=" + exchanged_id + ", integeral=" + integeral + ", money="
				+ money + ", oldticket=" + oldticket + ", userid=" + userid + ", surplus="
				+ surplus + ", addtime=" + addtime + ", overtime=" + overtime + ", address="
				+ address + ", logo=" + logo + ", statue=" + statue + "]";
	}
}
