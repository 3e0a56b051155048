/*
 * Holds one product as shown in a list: name, price, source, image and declaration. All are plain
 * Strings, set and read through accessors with no checks.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * No toString is defined, so printing an instance shows the class name and hash code rather than
 * the fields.
 */
public class ShoppingBean {
	private String shopping_name;//商品名称
	/**
	 * The price is stored as text, so any sum or comparison needs the caller to parse it first.
	 */
	private String shopping_price;//商品价格
	private String shopping_add;//商品来源
	private String shopping_img;//商品图片
	private String shopping_declare;//商品声明
	public String getShopping_declare() {
		return shopping_declare;
	}
	public void setShopping_declare(String shopping_declare) {
		this.shopping_declare = shopping_declare;
	}
	public String getShopping_name() {
		return shopping_name;
	}
	public void setShopping_name(String shopping_name) {
		this.shopping_name = shopping_name;
	}
	public String getShopping_price() {
		return shopping_price;
	}
	public void setShopping_price(String shopping_price) {
		this.shopping_price = shopping_price;
	}
	public String getShopping_add() {
		return shopping_add;
	}
	public void setShopping_add(String shopping_add) {
		this.shopping_add = shopping_add;
	}
	public String getShopping_img() {
		return shopping_img;
	}
	public void setShopping_img(String shopping_img) {
		this.shopping_img = shopping_img;
	}
	
}
