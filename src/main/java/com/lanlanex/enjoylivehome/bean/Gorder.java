/*
 * Describes one user's goods order: order, user and goods ids, quantity, total price, chosen type
 * and colour, address, order time, payment type, process, remark and payment status, with the
 * goods name and image carried alongside. Fields are filled either by setters after the
 * no-argument constructor or by the full constructor. Nothing here ties allprice to getcount or to
 * any goods price, so whoever fills the object supplies a consistent total.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 用户商品订单表
 * 
 */
public class Gorder {
	/**
	 * Package-access fields default to 0 for the ids and the count, 0.0 for allprice and null for
	 * the strings, so an unfilled order shows those values.
	 */
	long gorder_id;
	long userid;
	long goods_id;
	int getcount;
	float allprice;
	String gettype;
	String getcolor;
	String address;
	String ordertime;
	String paytype;
	String process;
	String remark;
	String paystatue;

	String goodsname;// 商品名称
	String goodsimage;// 商品图片地址

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getGoodsimage() {
		return goodsimage;
	}

	public void setGoodsimage(String goodsimage) {
		this.goodsimage = goodsimage;
	}

	public long getGorder_id() {
		return gorder_id;
	}

	public void setGorder_id(long gorder_id) {
		this.gorder_id = gorder_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public int getGetcount() {
		return getcount;
	}

	public void setGetcount(int getcount) {
		this.getcount = getcount;
	}

	public float getAllprice() {
		return allprice;
	}

	public void setAllprice(float allprice) {
		this.allprice = allprice;
	}

	public String getGettype() {
		return gettype;
	}

	public void setGettype(String gettype) {
		this.gettype = gettype;
	}

	public String getGetcolor() {
		return getcolor;
	}

	public void setGetcolor(String getcolor) {
		this.getcolor = getcolor;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPaystatue() {
		return paystatue;
	}

	public void setPaystatue(String paystatue) {
		this.paystatue = paystatue;
	}

	public Gorder() {

	}

	/**
	 * The argument order differs from the field order: goodsname comes fourth, after goods_id and
	 * before getcount. Callers must match this parameter list rather than the declarations above.
	 */
	public Gorder(long gorder_id, long userid, long goods_id,
			String goodsname, int getcount, float allprice, String gettype,
			String getcolor, String address, String ordertime, String paytype,
			String process, String remark, String paystatue) {
		this.gorder_id = gorder_id;
		this.userid = userid;
		this.goods_id = goods_id;
		this.getcount = getcount;
		this.allprice = allprice;
		this.gettype = gettype;
		this.getcolor = getcolor;
		this.address = address;
		this.ordertime = ordertime;
		this.paytype = paytype;
		this.process = process;
		this.remark = remark;
		this.paystatue = paystatue;
		this.goodsname = goodsname;

	}

	@Override
	public String toString() {
		// Prints fields by name following the constructor's argument order, so goodsname appears
		// right after goods_id; null strings print as null.
		return "Gorder [gorder_id=" + gorder_id + ", userid=" + userid
				+ ", goods_id=" + goods_id + ", goodsname=" + goodsname
				+ ", getcount=" + getcount + ", allprice=" + allprice
				+ ", gettype=" + gettype + ", getcolor=" + getcolor
				+ ", address=" + address + ", ordertime=" + ordertime
				+ ", paytype=" + paytype + ", process=" + process + ", remark="
				+ remark + ", paystatue=" + paystatue + "]";
	}

}
