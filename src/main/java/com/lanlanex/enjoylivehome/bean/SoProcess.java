/*
 * Records one step in an order's processing history: which order, which staff member, what was
 * done, a remark and when. It is a plain record with getters, setters and a toString that prints
 * all six fields in declaration order.
 */
package com.lanlanex.enjoylivehome.bean;

public class SoProcess {
	/**
	 * Kept as a String although the order and staff ids are longs, so it cannot be compared with
	 * them without conversion.
	 */
	String soprocess_id;		//订单过程表自增ID
	long sorder_id;				//订单ID
	long waiter_id;				//服务人员ID
	String process;				//操作过程
	String remark;				//备注
	String optiontime;			//操作时间
		
	public String getSoprocess_id() {
		return soprocess_id;
	}
	public void setSoprocess_id(String soprocess_id) {
		this.soprocess_id = soprocess_id;
	}
	public long getSorder_id() {
		return sorder_id;
	}
	public void setSorder_id(long sorder_id) {
		this.sorder_id = sorder_id;
	}
	public long getWaiter_id() {
		return waiter_id;
	}
	public void setWaiter_id(long waiter_id) {
		this.waiter_id = waiter_id;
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
	public String getOptiontime() {
		return optiontime;
	}
	public void setOptiontime(String optiontime) {
		this.optiontime = optiontime;
	}
	@Override
	public String toString() {
		return "SoProcess [soprocess_id=" + soprocess_id + ", sorder_id=" + sorder_id + ", waiter_id=" + waiter_id
				+ ", process=" + process + ", remark=" + remark + ", optiontime=" + optiontime + "]";
	}
	
	
		
	
	
}
