/*
 * Receives a location result: coordinates, a resolved address, or a failure message.
 */
package com.lanlanex.enjoylivehome.impl;

import com.baidu.mapapi.model.LatLng;

public interface LocationImpl {
	public void locationLatLng(LatLng latLng);

	public void location_succ(String address);

	public void location_fail(String message);
}
