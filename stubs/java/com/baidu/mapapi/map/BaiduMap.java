// Stand-in for the Baidu Map SDK's BaiduMap: keeps the overlays, map status, info window and listeners it is given; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus mapStatus = new MapStatus(null, 12);
	private InfoWindow infoWindow;
	private OnMapLongClickListener longClickListener;
	private OnMarkerClickListener markerClickListener;

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.create();
		overlays.add(overlay);
		return overlay;
	}

	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		longClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Test hook: the overlays on the map, oldest first. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** Test hook: the status the last setMapStatus/animateMapStatus left. */
	public MapStatus getMapStatus() {
		return mapStatus;
	}

	/** Test hook: the info window shown, or null. */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/** Test hook: a long press on the map at point. */
	public void performMapLongClick(LatLng point) {
		longClickListener.onMapLongClick(point);
	}

	/** Test hook: a tap on marker. */
	public boolean performMarkerClick(Marker marker) {
		return markerClickListener.onMarkerClick(marker);
	}
}
