/*
 * Describes an available app version: its version string, download size, change notes and download
 * address.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 版本信息
 */
public class VersionBean {
	String version;// 版本
	long filesize;// 大小(字节)
	String upcontent;// 更新内容
	String address;// 下载地址

	public String getVersion() {
		return version;
	}

	public long getFilesize() {
		return filesize;
	}

	public String getUpcontent() {
		return upcontent;
	}

	public String getAddress() {
		return address;
	}
}
