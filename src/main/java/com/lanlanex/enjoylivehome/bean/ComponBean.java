/*
 * Holds four string fields for one compon entry: title, number, price and validity. The accessors
 * are plain and perform no checks.
 */
package com.lanlanex.enjoylivehome.bean;

public class ComponBean {
	private String compon_title;
	private String compon_number;
	/**
	 * The price is a String, so any arithmetic or comparison needs parsing first. A value like
	 * "9.90" keeps its formatting as given.
	 */
	private String compon_price;
	private String validity;

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getCompon_number() {
		return compon_number;
	}

	public void setCompon_number(String compon_number) {
		this.compon_number = compon_number;
	}

	public String getCompon_price() {
		return compon_price;
	}

	public void setCompon_price(String compon_price) {
		this.compon_price = compon_price;
	}

	public String getCompon_title() {
		return compon_title;
	}

	public void setCompon_title(String compon_title) {
		this.compon_title = compon_title;
	}

}
