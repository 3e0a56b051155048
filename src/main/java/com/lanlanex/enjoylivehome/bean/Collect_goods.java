/*
 * Extends Goods with one extra field, collect_id, which is the ID of the collect record for that
 * item.
 */
package com.lanlanex.enjoylivehome.bean;

public class Collect_goods extends Goods{

	private static final long serialVersionUID = 1L;
	private long collect_id;//收藏商品的id

	public long getCollect_id() {
		return collect_id;
	}

	public void setCollect_id(long collect_id) {
		this.collect_id = collect_id;
	}
	
}
