/*
 * One service order with ids, names, address, times and status codes. Every code field is a digit
 * string, so comparisons use equals rather than numeric operators.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 服务订单
 */
public class Sorder {
	long sorder_id;// 订单ID
	long service_id;// 服务ID
	String service_name;// 服务名称
	String address;// 服务地址
	String ordertime;// 下单时间
	String starttime;// 上门时间
	String paytype;// 0养老券,1用户金额,2现金,4微信
	String servertype;// 0上门,1中心
	String process;// 0待分配,1待服务,2进行中,3待签收,4待评价,5已完成,6已过期,7已取消
	String statue;// 1已支付

	public long getSorder_id() {
		return sorder_id;
	}

	public long getService_id() {
		return service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public String getAddress() {
		return address;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getServertype() {
		return servertype;
	}

	public String getProcess() {
		return process;
	}

	public String getStatue() {
		return statue;
	}
}
