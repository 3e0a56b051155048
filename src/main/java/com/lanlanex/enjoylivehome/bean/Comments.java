/*
 * Holds one review of an item, linked by goods_id, with the reviewer name, text, time and three
 * integer scores. The scores rate match to description, seller attitude and delivery service.
 * pageNo lets the same object also carry the page requested when fetching a list of reviews. The
 * full constructor sets all nine fields and toString prints them.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 此类是评价商品的对象 像前台传递一个对象 拿到一个集合
 * 
 * 
 */
public class Comments {

	long comments_id;// 评价id
	long goods_id;// 商品id
	String username;// 用户名称
	String content;// 评价内容
	String uptime;// 评价时间
	/**
	 * The three scores are plain ints with no range checks, and any unset score reads 0.
	 */
	int semblance;// 与描述相符
	int attitude;// 商家态度
	int courier;// 快递服务
	/**
	 * Stored as text, so a caller passes a page such as "1" as a String. It is null until set.
	 */
	String pageNo;// 当前页
	

	public long getComments_id() {
		return comments_id;
	}

	public void setComments_id(long comments_id) {
		this.comments_id = comments_id;
	}

	public long getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(long goods_id) {
		this.goods_id = goods_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public int getSemblance() {
		return semblance;
	}

	public void setSemblance(int semblance) {
		this.semblance = semblance;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public int getCourier() {
		return courier;
	}

	public void setCourier(int courier) {
		this.courier = courier;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public Comments() {
		
	}

	/**
	 * Parameters follow the field declaration order, ending with pageNo. The three scores are
	 * adjacent ints, so passing attitude and courier in swapped order still compiles and silently
	 * stores the wrong scores.
	 */
	public Comments(long comments_id, long goods_id, String username, String content,
			String uptime, int semblance, int attitude, int courier,String pageNo) {
		super();
		this.comments_id = comments_id;
		this.goods_id = goods_id;
		this.username = username;
		this.content = content;
		this.uptime = uptime;
		this.semblance = semblance;
		this.attitude = attitude;
		this.courier = courier;
		this.pageNo=pageNo;
	}

	@Override
	public String toString() {
		return "Comments [comments_id=" + comments_id + ", goods_id=" + goods_id + ", username="
				+ username + ", content=" + content + ", uptime=" + uptime + ", semblance="
				+ semblance + ", attitude=" + attitude + ", courier=" + courier + ", pageNo=" + pageNo + "]";
	}
	
}
