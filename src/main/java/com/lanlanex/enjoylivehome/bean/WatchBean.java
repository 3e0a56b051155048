/*
 * Describes one watch or family member by id, name, phone and an SOS flag. It is Serializable, so
 * it can be passed as a whole object.
 */
package com.lanlanex.enjoylivehome.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and changing
 * the fields changes it.
 */
public class WatchBean implements Serializable{
	private int userId;//手表/家人Id
	private String watchName;//手表/家人Name
	private boolean isWatchSos;//是否有SOS
	private String watchPhone;//手表/家人Mobile
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getWatchName() {
		return watchName;
	}
	public void setWatchName(String watchName) {
		this.watchName = watchName;
	}
	public boolean isWatchSos() {
		return isWatchSos;
	}
	public void setIsWatchSos(boolean isWatchSos) {
		this.isWatchSos = isWatchSos;
	}
	public String getWatchPhone() {
		return watchPhone;
	}
	public void setWatchPhone(String watchPhone) {
		this.watchPhone = watchPhone;
	}
	

}
