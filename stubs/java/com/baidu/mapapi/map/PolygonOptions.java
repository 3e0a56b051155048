// Stand-in for the Baidu Map SDK's PolygonOptions: makes a Polygon through the given points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolygonOptions extends OverlayOptions {
	private List<LatLng> points;

	public PolygonOptions points(List<LatLng> points) {
		this.points = points;
		return this;
	}

	public PolygonOptions fillColor(int fillColor) {
		return this;
	}

	public PolygonOptions stroke(Stroke stroke) {
		return this;
	}

	@Override
	Overlay create() {
		return new Polygon(points);
	}
}
