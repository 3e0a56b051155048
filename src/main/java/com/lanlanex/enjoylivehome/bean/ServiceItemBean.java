/*
 * Describes one service entry for display: a name, a short label, an int background value and an
 * int id. It only stores and returns what callers set.
 */
package com.lanlanex.enjoylivehome.bean;

public class ServiceItemBean {
	private String service_name;//服务名称
	/**
	 * Both int fields read back as 0 when they have never been set.
	 */
	private int service_bg;//服务背景图片
	private int service_id;//服务id 是和插件id 一致
	private String small_title;//服务标识
	
	public String getSmall_title() {
		return small_title;
	}
	public void setSmall_title(String small_title) {
		this.small_title = small_title;
	}
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public int getService_bg() {
		return service_bg;
	}
	public void setService_bg(int service_bg) {
		this.service_bg = service_bg;
	}
	public int getService_id() {
		return service_id;
	}
	public void setService_id(int service_id) {
		this.service_id = service_id;
	}
}
