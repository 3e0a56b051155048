/*
 * Generic wrapper for one page of results. getResultList returns null when no list was set.
 */
package com.lanlanex.enjoylivehome.bean;

import java.util.List;

/**
 * 分页结果
 */
public class PageTool<T> {
	List<T> resultList;

	public List<T> getResultList() {
		return resultList;
	}
}
