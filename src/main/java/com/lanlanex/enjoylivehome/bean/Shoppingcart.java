/*
 * Models one shopping cart line: which goods a user picked, how many, and in what type and color,
 * with price, discount, postage and shop details kept alongside. It can be filled either by the
 * 13-argument constructor or field by field through setters. The selection flag isChecked is
 * reachable only through its own accessors.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 
 * 购物车class
 */
public class Shoppingcart implements Serializable {

	/**
	 * Fixed at 1L, so adding or removing fields does not by itself change the identifier that
	 * deserialization checks.
	 */
	private static final long serialVersionUID = 1L;

	long shoppingcart_id;// 购物车ID
	int getcount;// 购买件数
	String gettype;// 购买类型
	String getcolor;// 购买颜色
	long goods_id;
	long userid;
	String goodsname;
	/**
	 * price, discount and postage are separate floats with no combining logic here, so any line
	 * total is computed by callers.
	 */
	float price;
	float discount;
	float postage;// 运费
	int salesvolume;// 销量
	String shopaddress;// 发货地址
	String goodsimage;// 图片地址
	/**
	 * Not part of the constructor or toString, so it starts false and never appears in the printed
	 * form.
	 */
	boolean isChecked;
	
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public long getShoppingcart_id() {
		return shoppingcart_id;
	}

	public void setShoppingcart_id(long shoppingcart_id) {
		this.shoppingcart_id = shoppingcart_id;
	}

	public int getGetcount() {
		return getcount;
	}

	public void setGetcount(int getcount) {
		this.getcount = getcount;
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

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public float getPostage() {
		return postage;
	}

	public void setPostage(float postage) {
		this.postage = postage;
	}

	public int getSalesvolume() {
		return salesvolume;
	}

	public void setSalesvolume(int salesvolume) {
		this.salesvolume = salesvolume;
	}

	public String getShopaddress() {
		return shopaddress;
	}

	public void setShopaddress(String shopaddress) {
		this.shopaddress = shopaddress;
	}

	public String getGoodsimage() {
		return goodsimage;
	}

	public void setGoodsimage(String goodsimage) {
		this.goodsimage = goodsimage;
	}

	/**
	 * Leaves every field at its default: ids and counts 0, floats 0.0, Strings null and isChecked
	 * false.
	 */
	public Shoppingcart() {
		
	}
	
	/**
	 * Copies each of the thirteen arguments into the field of the same name. The argument order
	 * follows field declaration order, so swapping two adjacent floats such as price and discount
	 * still compiles without error.
	 */
	public Shoppingcart(long shoppingcart_id, int getcount, String gettype,
			String getcolor, long goods_id, long userid, String goodsname,
			float price, float discount, float postage, int salesvolume,
			String shopaddress, String goodsimage) {
		this.shoppingcart_id = shoppingcart_id;
		this.getcount = getcount;
		this.gettype = gettype;
		this.getcolor = getcolor;
		this.goods_id = goods_id;
		this.userid = userid;
		this.goodsname = goodsname;
		this.price = price;
		this.discount = discount;
		this.postage = postage;
		this.salesvolume = salesvolume;
		this.shopaddress = shopaddress;
		this.goodsimage = goodsimage;
	}



	@Override
	public String toString() {
		// Prints the thirteen constructor fields in the same order; a price of 9.9f shows as
		// "price=9.9".
		return "Shoppingcart [shoppingcart_id=" + shoppingcart_id
				+ ", getcount=" + getcount + ", gettype=" + gettype
				+ ", getcolor=" + getcolor + ", goods_id=" + goods_id
				+ ", userid=" + userid + ", goodsname=" + goodsname + ", price="
				+ price + ", discount=" + discount + ", postage=" + postage
				+ ", salesvolume=" + salesvolume + ", shopaddress="
				+ shopaddress + ", goodsimage=" + goodsimage + "]";
	}
	
}
