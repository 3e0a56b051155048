/*
 * Carries the display details of one appointment order as six strings with getters and setters.
 * The time and status are kept as text, and nothing here parses or checks them.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 订单信息
 * 
 */
public class OrderMsgBean {

	/**
	 * Unlike the other beans in this package, these fields are private, so every access goes
	 * through the accessors; all start as null.
	 */
	private String order_project;// 预约项目
	private String order_num;// 订单编号
	private String begin_time;// 预约时间
	private String order_address;// 订单地址
	private String pay_style;// 支付方式
	private String order_status;// 订单状态

	public String getOrder_project() {
		return order_project;
	}

	public void setOrder_project(String order_project) {
		this.order_project = order_project;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public String getOrder_address() {
		return order_address;
	}

	public void setOrder_address(String order_address) {
		this.order_address = order_address;
	}

	public String getPay_style() {
		return pay_style;
	}

	public void setPay_style(String pay_style) {
		this.pay_style = pay_style;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

}
