// Stand-in for the smart-watch platform's REST API: each device's settings in memory; locations and alarms seeded.
package com.lanlanex.enjoylivehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Watch {

	static class Device {
		String device_id, hardware_id, city, weather;
		boolean online, incoming_restriction, track_enable;
		int pm25, remaining_power, temperature;
		List<Sos> sos_numbers = new ArrayList<Sos>();
		List<Fence> fences = new ArrayList<Fence>();
		List<Point> track = new ArrayList<Point>();
		List<Point> alarms = new ArrayList<Point>();
	}

	static class Sos {
		int seqid;
		String name, num;
		boolean dial_flag;
	}

	static class Fence {
		int seqid, time_begin, time_end;
		boolean enable;
		String name;
		List<double[]> ring = new ArrayList<double[]>();
	}

	/** A location (track) or an SOS alarm. time is local "yyyy-MM-dd HH:mm"; lng/lat are GCJ-02. */
	static class Point {
		String time, address, type;
		double lng, lat;
	}

	List<Device> devices = new ArrayList<Device>();

	Device byId(String id) {
		for (Device d : devices) {
			if (d.device_id.equals(id)) {
				return d;
			}
		}
		return null;
	}

	Device byHardware(String imei) {
		for (Device d : devices) {
			if (d.hardware_id.equals(imei)) {
				return d;
			}
		}
		return null;
	}

	/** A watch the platform has not seen yet: registered on first bind, offline, no data. */
	synchronized Device register(String imei, String id) {
		Device d = new Device();
		d.device_id = id;
		d.hardware_id = imei;
		d.city = d.weather = "";
		d.track_enable = true;
		devices.add(d);
		return d;
	}

	synchronized JsonObject handle(String method, String path, Map<String, String> p) {
		String[] seg = path.split("/");
		if (path.equals("auth/login")) {
			JsonObject obj = new JsonObject();
			obj.addProperty("username", p.get("username"));
			return ok(obj);
		}
		if (path.equals("locationdata/") || path.equals("sosdata/")) {
			Device d = byId(String.valueOf(p.get("device")));
			if (d == null) {
				return fail("设备不存在");
			}
			List<Point> points = new ArrayList<Point>();
			String day = p.get("time_begin");
			for (Point pt : path.equals("sosdata/") ? d.alarms : d.track) {
				if (day == null || day.length() < 8 || pt.time.replace("-", "").startsWith(day.substring(0, 8))) {
					points.add(pt);
				}
			}
			sort(points);
			if (path.equals("sosdata/")) {
				Collections.reverse(points);
			}
			JsonArray objs = new JsonArray();
			for (Point pt : points) {
				objs.add(location(pt));
			}
			JsonObject reply = ok(null);
			reply.add("objs", objs);
			reply.addProperty("total", objs.size());
			return reply;
		}
		Device d = seg.length >= 2 && seg[0].equals("device") ? byId(seg[1]) : null;
		if (d == null) {
			return fail("设备不存在");
		}
		if (seg.length == 2 && method.equals("GET")) {
			return ok(device(d));
		}
		String action = seg.length >= 3 ? seg[2] : "";
		if (action.equals("edit")) {
			if (p.containsKey("incoming_restriction")) {
				d.incoming_restriction = flag(p.get("incoming_restriction"));
			}
			if (p.containsKey("track_enable")) {
				d.track_enable = flag(p.get("track_enable"));
			}
			return ok(device(d));
		}
		if (action.equals("sos_numbers") && seg.length == 4) {
			int seqid = Integer.parseInt(seg[3]);
			if (seqid < 1 || seqid > 10) {
				return fail("序号超出范围");
			}
			Sos sos = null;
			for (Sos s : d.sos_numbers) {
				if (s.seqid == seqid) {
					sos = s;
				}
			}
			if (sos == null) {
				sos = new Sos();
				sos.seqid = seqid;
				d.sos_numbers.add(sos);
			}
			if (flag(p.get("clear"))) {
				sos.name = sos.num = "";
				sos.dial_flag = false;
			} else if (empty(p.get("name")) || empty(p.get("num"))) {
				return fail("名字和号码不能为空");
			} else {
				sos.name = p.get("name");
				sos.num = p.get("num");
				sos.dial_flag = flag(p.get("dial_flag"));
			}
			return ok(device(d));
		}
		if (action.equals("fences") && seg.length == 4) {
			Fence f = new Fence();
			f.seqid = Integer.parseInt(seg[3]);
			f.enable = flag(p.get("enable"));
			f.name = p.get("name");
			String area = p.get("safe_area");
			if (empty(f.name) || empty(area)) {
				return fail("围栏名称和区域不能为空");
			}
			try {
				f.time_begin = Integer.parseInt(p.get("time_begin"));
				f.time_end = Integer.parseInt(p.get("time_end"));
				for (String xy : area.split(";")) {
					String[] v = xy.split(",");
					f.ring.add(new double[] {Double.parseDouble(v[0]), Double.parseDouble(v[1])});
				}
			} catch (RuntimeException e) {
				return fail("参数格式错误");
			}
			if (f.ring.size() < 4) {
				return fail("区域至少需要4个点");
			}
			for (int i = d.fences.size() - 1; i >= 0; i--) {
				if (d.fences.get(i).seqid == f.seqid) {
					d.fences.remove(i);
				}
			}
			d.fences.add(f);
			return ok(device(d));
		}
		if (action.equals("get_locationdata")) {
			return d.online ? ok(null) : fail("设备不在线,");
		}
		if (path.endsWith("/data/locationdata")) {
			List<Point> points = new ArrayList<Point>(d.track);
			sort(points);
			JsonObject obj = new JsonObject();
			if (points.isEmpty()) {
				Point none = new Point();
				none.time = null;
				none.address = none.type = "";
				JsonObject loc = location(none);
				loc.getAsJsonObject("point").add("coordinates", new JsonArray());
				loc.addProperty("city", "");
				obj.add("locationdata", loc);
			} else {
				JsonObject loc = location(points.get(points.size() - 1));
				loc.addProperty("city", d.city);
				obj.add("locationdata", loc);
			}
			obj.addProperty("online", d.online);
			obj.addProperty("pm25", d.pm25);
			obj.addProperty("remaining_power", d.remaining_power);
			obj.addProperty("temperature", d.temperature);
			obj.addProperty("weather", d.weather);
			return ok(obj);
		}
		return fail("未知接口");
	}

	private static JsonObject device(Device d) {
		JsonObject o = new JsonObject();
		o.addProperty("id", d.device_id);
		o.addProperty("imei", d.hardware_id);
		o.addProperty("online", d.online);
		o.addProperty("incoming_restriction", d.incoming_restriction);
		o.addProperty("track_enable", d.track_enable);
		List<Sos> sos = new ArrayList<Sos>(d.sos_numbers);
		Collections.sort(sos, new Comparator<Sos>() {
			@Override
			public int compare(Sos a, Sos b) {
				return a.seqid - b.seqid;
			}
		});
		o.add("sos_numbers", StubServer.GSON.toJsonTree(sos));
		JsonArray fences = new JsonArray();
		for (Fence f : d.fences) {
			JsonObject fo = new JsonObject();
			fo.addProperty("seqid", f.seqid);
			fo.addProperty("enable", f.enable);
			fo.addProperty("name", f.name);
			fo.addProperty("time_begin", f.time_begin);
			fo.addProperty("time_end", f.time_end);
			JsonObject area = new JsonObject();
			area.addProperty("type", "Polygon");
			JsonArray rings = new JsonArray();
			rings.add(StubServer.GSON.toJsonTree(f.ring));
			area.add("coordinates", rings);
			fo.add("safe_area", area);
			fences.add(fo);
		}
		o.add("fences", fences);
		return o;
	}

	/** {point:{type,coordinates:[lng,lat]}, address, type, time_begin:{$date}} with $date = UTC ms + 8 h. */
	private static JsonObject location(Point pt) {
		JsonObject o = new JsonObject();
		JsonObject point = new JsonObject();
		point.addProperty("type", "Point");
		JsonArray xy = new JsonArray();
		xy.add(pt.lng);
		xy.add(pt.lat);
		point.add("coordinates", xy);
		o.add("point", point);
		o.addProperty("address", pt.address);
		o.addProperty("type", pt.type == null ? "0" : pt.type);
		JsonObject date = new JsonObject();
		date.addProperty("$date", pt.time == null ? 0 : millis(pt.time) + 8 * 3600 * 1000L);
		o.add("time_begin", date);
		return o;
	}

	private static long millis(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException(time);
		}
	}

	private static void sort(List<Point> points) {
		Collections.sort(points, new Comparator<Point>() {
			@Override
			public int compare(Point a, Point b) {
				return a.time.compareTo(b.time);
			}
		});
	}

	private static boolean flag(String v) {
		return "1".equals(v) || "true".equals(v);
	}

	private static boolean empty(String v) {
		return v == null || v.isEmpty();
	}

	private static JsonObject ok(JsonObject obj) {
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		if (obj != null) {
			o.add("obj", obj);
		}
		return o;
	}

	private static JsonObject fail(String desc) {
		JsonObject o = new JsonObject();
		o.addProperty("success", false);
		o.addProperty("error_desc", desc);
		return o;
	}
}
