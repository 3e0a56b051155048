/*
 * Holds one measurement with name, value and unit arrays plus a time and a result. The class does
 * not check that the three arrays have the same length.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 一次健康测量结果
 */
public class HealthResultOne {
	String[] name;// 名称
	String[] value;// 数值
	String[] unit;// 单位
	String measureTime;// 测量时间
	String result;// 结果

	public String[] getName() {
		return name;
	}

	public String[] getValue() {
		return value;
	}

	public String[] getUnit() {
		return unit;
	}

	public String getMeasureTime() {
		return measureTime;
	}

	public String getResult() {
		return result;
	}
}
