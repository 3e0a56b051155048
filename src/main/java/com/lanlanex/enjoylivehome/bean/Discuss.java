/*
 * Holds one discussion entry on a service and its order (service_id, sorder_id) from a user. It
 * carries text, a video reference, the submit time and three integer scores for punctuality,
 * attitude and professionalism. pageNo and pageSize let the same object carry paging parameters.
 * There is no constructor, so numbers start at 0 and strings at null. toString prints all thirteen
 * fields.
 */
package com.lanlanex.enjoylivehome.bean;

/**
 * 
 * @Description:讨论的实体类
 * 
 */
public class Discuss {

	long discuss_id;// 讨论ID
	long service_id;// 所对应的服务ID
	long sorder_id;// 所对应订单ID
	long userid;// 对应用户ID
	String img_header;// 用户头像
	String word;// 提交的文字
	String video;// 提交的视频
	String uptime;// 提交时间
	/**
	 * The three scores are plain ints with no range checks, and an unset score reads 0.
	 */
	int ontime;// 按时
	int attitude;// 态度
	int profession;// 专业
	/**
	 * Both paging values are Strings, for example "2" and "10". They must be parsed before they
	 * are used in any arithmetic.
	 */
	String pageNo;// 当前页
	String pageSize;// 每页大小

	public long getDiscuss_id() {
		return discuss_id;
	}

	public void setDiscuss_id(long discuss_id) {
		this.discuss_id = discuss_id;
	}

	public long getService_id() {
		return service_id;
	}

	public void setService_id(long service_id) {
		this.service_id = service_id;
	}

	public long getSorder_id() {
		return sorder_id;
	}

	public void setSorder_id(long sorder_id) {
		this.sorder_id = sorder_id;
	}

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getImg_header() {
		return img_header;
	}

	public void setImg_header(String img_header) {
		this.img_header = img_header;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public int getOntime() {
		return ontime;
	}

	public void setOntime(int ontime) {
		this.ontime = ontime;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public int getProfession() {
		return profession;
	}

	public void setProfession(int profession) {
		this.profession = profession;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return "Discuss [discuss_id=" + discuss_id + ", service_id=" + service_id + ", sorder_id=" + sorder_id + ", userid=" + userid + ", img_header=" + img_header + ", word=" + word
				+ ", video=" + video + ", uptime=" + uptime + ", ontime=" + ontime + ", attitude=" + attitude + ", profession=" + profession + ", pageNo=" + pageNo + ", pageSize="
				+ pageSize + "]";
	}

}
