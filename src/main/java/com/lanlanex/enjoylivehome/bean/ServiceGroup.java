/*
 * A named group of services, made of a title and its list of Service entries.
 */
package com.lanlanex.enjoylivehome.bean;

import java.util.List;

/**
 * 服务分组
 */
public class ServiceGroup {
	String group_name;// 分组名称
	List<Service> services;// 该组的服务

	public String getGroup_name() {
		return group_name;
	}

	public List<Service> getServices() {
		return services;
	}
}
