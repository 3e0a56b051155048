/*
 * Pairs a value with a date, both boxed Doubles that may be null; unboxing a null one to double
 * throws NullPointerException.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

public class HealthBean implements Serializable{

	private Double pointValue;
	private Double pointDate;
    public Double getPointValue() {
		return pointValue;
	}
	public void setPointValue(Double pointValue) {
		this.pointValue = pointValue;
	}
	public Double getPointDate() {
		return pointDate;
	}
	public void setPointDate(Double pointDate) {
		this.pointDate = pointDate;
	}

}
