/*
 * Holds one coupon owned by a user: ids, pnum, money and surplus amounts, add and over times,
 * address, logo, status, four levels of region names, a use flag, price, pay time and
 * compon_style. It is built empty and filled by setters, or through the long constructor, which
 * sets eighteen fields; compon_style is set only through its setter. Nothing here relates surplus
 * to money, so changing one leaves the other as it was.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 我的优惠劵表
 */
public class Oldticket {
	
	/**
	 * Package-access fields: numbers default to zero and strings to null until they are set.
	 */
	int pnum;
    long oldticket_id;

    long userid;
    long tickets_id;
    
    /**
     * money, surplus and price are separate floats that setters store as given, with no sign or
     * bound checks.
     */
    float money;
    float surplus;
    
    String addtime;
    String overtime;
    String address;
    String logo;
    String statue;
    
    String province_name;
    String city_name;
    String area_name;
    String zone_name;
    String useflag;//状态标记
    
    float price;//价格
    String paytime;//付款时间

	/**
	 * These accessors come before the field's declaration further down; Java resolves field names
	 * across the whole class body, so they still refer to it.
	 */
	public String getCompon_style() {
		return compon_style;
	}

	public void setCompon_style(String compon_style) {
		this.compon_style = compon_style;
	}

	/**
	 * Not a constructor argument, so it stays null unless setCompon_style is called.
	 */
	String compon_style;
	
	public int getPnum() {
		return pnum;
	}

	public void setPnum(int pnum) {
		this.pnum = pnum;
	}

	public long getOldticket_id() {
		return oldticket_id;
	}

	public void setOldticket_id(long oldticket_id) {
		this.oldticket_id = oldticket_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public long getTickets_id() {
		return tickets_id;
	}

	public void setTickets_id(long tickets_id) {
		this.tickets_id = tickets_id;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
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

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getZone_name() {
		return zone_name;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	public String getUseflag() {
		return useflag;
	}

	public void setUseflag(String useflag) {
		this.useflag = useflag;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public Oldticket() {

	}

	/**
	 * Assigns each argument to the field of the same name. Ten String parameters run in a row from
	 * addtime to useflag, so swapping two of them compiles without any warning.
	 */
	public Oldticket(int pnum, long oldticket_id, long userid,
			long tickets_id, float money, float surplus, String addtime,
			String overtime, String address, String logo, String statue,
			String province_name, String city_name, String area_name,
			String zone_name, String useflag, float price, String paytime) {
		this.pnum = pnum;
		this.oldticket_id = oldticket_id;
		this.userid = userid;
		this.tickets_id = tickets_id;
		this.money = money;
		this.surplus = surplus;
		this.addtime = addtime;
		this.overtime = overtime;
		this.address = address;
		this.logo = logo;
		this.statue = statue;
		this.province_name = province_name;
		this.city_name = city_name;
		this.area_name = area_name;
		this.zone_name = zone_name;
		this.useflag = useflag;
		this.price = price;
		this.paytime = paytime;
	}

	@Override
	public String toString() {
		// Lists the eighteen constructor-set fields by name in constructor order; null strings
		// print as null.
		return "Oldticket [pnum=" + pnum + ", oldticket_id=" + oldticket_id
				+ ", userid=" + userid + ", tickets_id=" + tickets_id
				+ ", money=" + money + ", surplus=" + surplus + ", addtime="
				+ addtime + ", overtime=" + overtime + ", address=" + address
				+ ", logo=" + logo + ", statue=" + statue + ", province_name="
				+ province_name + ", city_name=" + city_name + ", area_name="
				+ area_name + ", zone_name=" + zone_name + ", useflag="
				+ useflag + ", price=" + price + ", paytime=" + paytime + "]";
	}
}
