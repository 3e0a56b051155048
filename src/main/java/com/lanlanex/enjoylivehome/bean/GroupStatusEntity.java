/*
 * One group in an order's status list. StatusExpandAdapter shows groupName in the group row.
 */
package com.lanlanex.enjoylivehome.bean;

import java.util.List;

/**
 * 订单流程的分组
 */
public class GroupStatusEntity {
	String groupName;
	/**
	 * May be null; the adapter then treats the group as having no children.
	 */
	List<ChildStatusEntity> childList;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<ChildStatusEntity> getChildList() {
		return childList;
	}

	public void setChildList(List<ChildStatusEntity> childList) {
		this.childList = childList;
	}
}
