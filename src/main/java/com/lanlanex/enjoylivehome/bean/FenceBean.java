/*
 * Describes one geofence: a name, an on/off flag and a list of Baidu map LatLng points, plus a
 * sequence id and begin/end times.
 */
package com.lanlanex.enjoylivehome.bean;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

/**
 * 电子围栏
 */
public class FenceBean {
	boolean enable;
	String name;
	List<LatLng> points;
	/**
	 * seqid, time_begin and time_end have setters but no getters, so nothing in this class reads
	 * them back.
	 */
	int seqid;
	int time_begin;
	int time_end;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setPoints(List<LatLng> points) {
		this.points = points;
	}

	public void setSeqid(int seqid) {
		this.seqid = seqid;
	}

	public void setTime_begin(int time_begin) {
		this.time_begin = time_begin;
	}

	public void setTime_end(int time_end) {
		this.time_end = time_end;
	}
}
