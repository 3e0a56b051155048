/*
 * One recharge amount option: the amount, kept as a string, and a flag marking whether it is
 * selected.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 充值金额
 */
public class RechargeBean {
	String count;
	boolean select;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
