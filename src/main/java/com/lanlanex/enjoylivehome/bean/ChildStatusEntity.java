/*
 * One step under an order-status group. StatusExpandAdapter shows completeTime as the line's text
 * and draws it blue when isfinished is true, gray otherwise.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 订单流程的子项
 */
public class ChildStatusEntity {
	String completeTime;
	boolean isfinished;

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public boolean isIsfinished() {
		return isfinished;
	}

	public void setIsfinished(boolean isfinished) {
		this.isfinished = isfinished;
	}
}
