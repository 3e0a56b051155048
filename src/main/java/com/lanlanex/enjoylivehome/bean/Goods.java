/*
 * Carries one product as a Serializable bean: id, name, price, discount, postage, sales volume,
 * shop address, parent and child names, title and image, plus paging and sort options. An object
 * is built either empty and filled by setters, or all at once through the full constructor, whose
 * parameters follow the field declaration order. Accessors do no checking, so one object can hold
 * query options next to product data.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * 商品信息表
 * 
 */
public class Goods implements Serializable {

	/**
	 * Java compares this number when deserializing, and a stream written with a different value is
	 * rejected with InvalidClassException.
	 */
	private static final long serialVersionUID = 1l;

	/**
	 * Package-access fields can be touched directly by classes in this package; numeric fields
	 * stay zero if their setters are never called.
	 */
	long goods_id;
	String goodsname;
	float price;
	float discount;
	float postage;
	int salesvolume;
	String shopaddress;
	String parentname;
	String childname;
	String title;// "标题名称"
	String goodsimage;// "商品图片"
	/**
	 * These options are plain strings, and nothing here checks that pageNo is numeric or that the
	 * sort values are one of the two allowed directions.
	 */
	String pageNo;// "偏移页码"
	String bySales;// "按销量排序(DESC/ASC)"
	String byPrice;// "按价格排序(DESC/ASC)"
	String monthSales;// "按月销量排序(DESC/ASC)"

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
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

	public String getParentname() {
		return parentname;
	}

	public void setParentname(String parentname) {
		this.parentname = parentname;
	}

	public String getChildname() {
		return childname;
	}

	public void setChildname(String childname) {
		this.childname = childname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGoodsimage() {
		return goodsimage;
	}

	public void setGoodsimage(String goodsimage) {
		this.goodsimage = goodsimage;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getBySales() {
		return bySales;
	}

	public void setBySales(String bySales) {
		this.bySales = bySales;
	}

	public String getByPrice() {
		return byPrice;
	}

	public void setByPrice(String byPrice) {
		this.byPrice = byPrice;
	}

	public String getMonthSales() {
		return monthSales;
	}

	public void setMonthSales(String monthSales) {
		this.monthSales = monthSales;
	}

	public Goods() {

	}

	/**
	 * Assigns each argument to the field of the same name. Nine String parameters run in a row
	 * from shopaddress to monthSales, so swapping two of them still compiles.
	 */
	public Goods(long goods_id, String goodsname, float price, float discount,
			float postage, int salesvolume, String shopaddress,
			String parentname, String childname, String title,
			String goodsimage, String pageNo, String bySales, String byPrice,
			String monthSales) {
		super();
		this.goods_id = goods_id;
		this.goodsname = goodsname;
		this.price = price;
		this.discount = discount;
		this.postage = postage;
		this.salesvolume = salesvolume;
		this.shopaddress = shopaddress;
		this.parentname = parentname;
		this.childname = childname;
		this.title = title;
		this.goodsimage = goodsimage;
		this.pageNo = pageNo;
		this.bySales = bySales;
		this.byPrice = byPrice;
		this.monthSales = monthSales;
	}

	@Override
	public String toString() {
		return "Goods [goods_id=" + goods_id + ", goodsname=" + goodsname
				+ ", price=" + price + ", discount=" + discount + ", postage="
				+ postage + ", salesvolume=" + salesvolume + ", shopaddress="
				+ shopaddress + ", parentname=" + parentname + ", childname="
				+ childname + ", title=" + title + ", goodsimage="
				+ goodsimage + ", pageNo=" + pageNo + ", bySales=" + bySales
				+ ", byPrice=" + byPrice + ", monthSales=" + monthSales + "]";
	}

}
