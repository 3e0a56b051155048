// Stand-in for the app's own backend (MainRequest, dispatched on operate): real rules, state in memory, seeded from seed.json.
package com.lanlanex.enjoylivehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Backend {

	static class User {
		long userid;
		String username, password, personname, selfdom_sign, sex = "2", zone, img_header;
		int age, integral;
		float gold;
		String paypassword, devicetoken;
	}

	static class Member {
		long oldman_id;
		String username, phone, idcard, hardware_id, device_id = "";
		int age;
	}

	static class Binding {
		String bind_id, relation;
		long userid, oldman_id;
	}

	static class Address {
		long useraddress_id, userid;
		String receiver, phone, zone, address, zipcode;
	}

	static class Cart {
		long shoppingcart_id, userid, goods_id;
		int getcount;
		String gettype, getcolor;
	}

	static class Collect {
		long collect_id, userid, goods_id;
	}

	static class Goods {
		long goods_id;
		String goodsname, shopaddress, parentname, childname, title, goodsimage;
		float price, discount, postage;
		int salesvolume;
	}

	/** Goods comments; every value a string, as the client reads them as Map<String,String>. */
	static class Comment {
		String comments_id, goods_id, username, content, uptime, semblance, attitude, courier;
	}

	static class Gorder {
		long gorder_id, userid, goods_id;
		int getcount;
		float allprice;
		String gettype, getcolor, address, ordertime, paytype, process, remark, paystatue, goodsname, goodsimage;
	}

	/** A service category (item_id 1-7); server_id is the home-page group: 1 health, 2 living, 3 emergency. */
	static class Item {
		String item_id, itemname, server_id;
	}

	/** agetype null: offered to both age tiers; "0" (70 and over) or "1" (under 70): only that tier. */
	static class Service {
		long service_id;
		String service_name, logo, item_id, agetype, service_type;
		float money0, money1, ticket0, ticket1;
	}

	static class Discuss {
		long discuss_id, service_id, sorder_id, userid;
		String img_header, word, video, uptime;
		int ontime, attitude, profession;
	}

	static class Sorder {
		long sorder_id, userid, oldman_id, service_id;
		String service_name, paytype, statue, process, servertype, remark, address, starttime, counttime, ordertime;
		float paymoney;
	}

	static class SoProcess {
		String soprocess_id, process, remark, optiontime;
		long sorder_id, waiter_id;
	}

	/** 养老券 of a member (userid = oldman_id). useflag 0 unused, 1 used up; an unused one past overtime counts as 2. */
	static class Ticket {
		long oldticket_id, userid;
		float money, surplus, price;
		String useflag, address, addtime, overtime, paytime;
	}

	static class Activity {
		long activity_id;
		String activity_name, introduce, starttime, address, org_introduce, organization, process, latitude, longitude, image;
		float money;
	}

	static class Competitor {
		long competitor_id, activity_id, userid, oldman_id;
		String signstatue, paystatue, leaveword, longitude, latitude, paytype, personname, sex, selfdom_sign, img_header,
				username, phone;
	}

	static class ActivityChild {
		long activitychild_id, activityparent_id;
		String childname, logo, image, statue;
		int holdcount, collectcount;
	}

	/** A health item; seeded members get one reading a day from base ± spread, judged against low/high (result "null" without them). */
	static class HealthItem {
		String healthitem_id, itemname;
		String[] name, unit;
		float[] base, spread, low, high;
	}

	static class Reading {
		long oldman_id;
		String healthitem_id, measureTime, result;
		String[] name, value, unit;
	}

	static class Policy {
		String title, htmlurl;
	}

	static class Version {
		String version, upcontent, address;
		long filesize;
	}

	static class Payment {
		long id, ref;
		String kind;
		boolean paid;
	}

	// Seeded from seed.json.
	List<User> users;
	List<Member> members;
	List<Binding> binds;
	List<Address> addresses;
	List<Cart> carts;
	List<Collect> collects;
	List<Goods> goods;
	Map<String, List<Long>> sections;
	List<Comment> comments;
	List<Gorder> gorders;
	List<Item> items;
	List<Service> services;
	List<Long> banner;
	List<Discuss> discusses;
	List<Sorder> sorders;
	List<Ticket> tickets;
	List<Activity> activities;
	List<Competitor> competitors;
	List<ActivityChild> children;
	List<HealthItem> healthItems;
	List<Long> readingMembers;
	int readingDays;
	List<Policy> policies;
	Map<String, String> pages;
	Version version;
	Map<String, Float> exchange;
	int signPoints;
	String wxAppId, wxPartnerId, wxKey;
	Watch watch;

	// Made at run time.
	private transient List<SoProcess> processes = new ArrayList<SoProcess>();
	private transient List<Reading> readings = new ArrayList<Reading>();
	private transient List<Payment> payments = new ArrayList<Payment>();
	private transient Map<String, String> sms = new LinkedHashMap<String, String>();
	private transient List<String> feedback = new ArrayList<String>();
	private transient Set<String> follows = new HashSet<String>();
	private transient Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private transient Random random = new Random();
	private transient long nextId = 10000;
	private transient Map<String, String> q;
	private transient Map<String, byte[]> upload;

	static final String[] STEPS = {"订单已提交,等待分配服务人员", "已分配服务人员,等待上门服务", "服务人员已上门,服务进行中",
			"服务已完成,等待签收", "已签收,等待评价", "评价完成,订单已完成", "订单已过期", "订单已取消"};

	void init(byte[] apk) {
		for (Member m : members) {
			m.age = age(m.idcard);
		}
		for (Sorder o : sorders) {
			int p = Integer.parseInt(o.process);
			for (int step = 0; step <= Math.min(p, 5); step++) {
				progress(o, step, step);
			}
			if (p > 5) {
				progress(o, p, 1);
			}
		}
		for (Gorder g : gorders) {
			Goods item = goods(g.goods_id);
			g.goodsname = item.goodsname;
			g.goodsimage = item.goodsimage;
			g.allprice = money(item.price * item.discount * g.getcount + item.postage);
		}
		for (long oldman : readingMembers) {
			for (HealthItem h : healthItems) {
				for (int d = readingDays - 1; d >= 0; d--) {
					Reading r = new Reading();
					r.oldman_id = oldman;
					r.healthitem_id = h.healthitem_id;
					r.name = h.name;
					r.unit = h.unit;
					r.value = new String[h.name.length];
					r.measureTime = day(-d) + " 07:30:00";
					r.result = h.low == null ? "null" : "正常";
					for (int i = 0; i < h.name.length; i++) {
						float v = h.base[i] + h.spread[i] * (float) Math.sin(d * 1.3 + i * 0.7 + oldman % 7);
						r.value[i] = h.base[i] == Math.round(h.base[i]) && h.spread[i] >= 1 ? String.valueOf(Math.round(v))
								: String.format(Locale.ROOT, "%.1f", v);
						v = Float.parseFloat(r.value[i]);
						if (h.low == null) {
							continue;
						} else if (v > h.high[i]) {
							r.result = h.name[i] + "偏高";
						} else if (v < h.low[i]) {
							r.result = h.name[i] + "偏低";
						}
					}
					readings.add(r);
				}
			}
		}
		files.put(version.address, apk);
		version.filesize = apk.length;
	}

	byte[] file(String name) {
		synchronized (this) {
			return files.get(name);
		}
	}

	String page(String name) {
		return pages.get(name);
	}

	synchronized String smsCode(String phone) {
		return sms.get(phone);
	}

	synchronized boolean markPaid(long id) {
		for (Payment pay : payments) {
			if (pay.id == id) {
				pay.paid = true;
				if (pay.kind.equals("service")) {
					sorder(pay.ref).statue = "1";
				} else {
					for (Competitor c : competitors) {
						if (c.competitor_id == pay.ref) {
							c.paystatue = "1";
						}
					}
				}
				return true;
			}
		}
		return false;
	}

	synchronized List<String> feedback() {
		return new ArrayList<String>(feedback);
	}

	synchronized JsonObject handle(Map<String, String> p, Map<String, byte[]> files) {
		q = p;
		upload = files;
		String op = s("operate");
		if (op == null) {
			return no("缺少操作码");
		}
		switch (op) {
		// ---- account
		case "001": {
			User u = userByPhone(s("phone"));
			if (u == null || !u.password.equals(s("password"))) {
				return no("手机号码或密码错误");
			}
			u.devicetoken = s("devicetoken");
			JsonObject o = tree(u);
			o.remove("paypassword");
			o.remove("devicetoken");
			return ok("登录成功", o);
		}
		case "218": {
			String phone = s("phone");
			if (phone == null) {
				return no("手机号码不能为空");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			sms.put(phone, code);
			// The code is only printed to standard output here instead of being sent by SMS, and
			// smsCode(phone) returns the same stored code.
			System.out.println("[StubServer] SMS to " + phone + ": 验证码 " + code);
			return ok("验证码已发送", null);
		}
		case "002": {
			String phone = s("phone");
			if (phone == null || s("password") == null) {
				return no("手机号码和密码不能为空");
			}
			if (userByPhone(phone) != null) {
				return no("该手机号码已注册");
			}
			if (!smsMatches(phone)) {
				return no("验证码错误");
			}
			User u = new User();
			u.userid = id();
			u.username = phone;
			u.password = s("password");
			u.img_header = "images/header/default.png";
			users.add(u);
			return ok("注册成功", null);
		}
		case "226": {
			User u = userByPhone(s("phone"));
			if (u == null) {
				return no("该手机号码未注册");
			}
			if (s("password") == null || s("password").length() < 5) {
				return no("密码位数不能小于5位");
			}
			if (!smsMatches(u.username)) {
				return no("验证码错误");
			}
			u.password = s("password");
			return ok("设置成功", null);
		}
		case "149": {
			User u = user(l("userid"));
			if (u == null) {
				return no("用户不存在");
			}
			u.devicetoken = null;
			return ok("已退出", null);
		}
		case "004": {
			User u = user(l("userid"));
			if (u == null) {
				return no("用户不存在");
			}
			if (s("personname") != null) {
				u.personname = s("personname");
			}
			if (s("selfdom_sign") != null) {
				u.selfdom_sign = s("selfdom_sign");
			}
			if (s("sex") != null) {
				if (!s("sex").equals("0") && !s("sex").equals("1")) {
					return no("性别参数错误");
				}
				u.sex = s("sex");
			}
			if (s("zone") != null) {
				u.zone = s("zone");
			}
			return ok("修改成功", null);
		}
		case "008": {
			User u = user(l("imgid"));
			if (u == null) {
				return no("用户不存在");
			}
			byte[] image = upload.get("img_header");
			try {
				if (image == null && s("img_header") != null) {
					image = Base64.getMimeDecoder().decode(s("img_header"));
				}
			} catch (IllegalArgumentException e) {
				return no("图片格式错误");
			}
			if (image == null || image.length == 0) {
				return no("图片不能为空");
			}
			boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
			String path = "upload/header/" + u.userid + "_" + id() + (png ? ".png" : ".jpg");
			this.files.put(path, image);
			u.img_header = path;
			return ok("上传成功", path);
		}
		case "010": {
			if (user(l("userid")) == null) {
				return no("请先登录");
			}
			if (s("contents") == null) {
				return no("反馈内容不能为空");
			}
			feedback.add(l("userid") + ":" + s("contents"));
			return ok("反馈成功", null);
		}
		// ---- addresses
		case "006": {
			List<Address> list = new ArrayList<Address>();
			for (Address a : addresses) {
				if (a.userid == l("userid")) {
					list.add(a);
				}
			}
			return ok("获取成功", list);
		}
		case "005": {
			if (user(l("userid")) == null) {
				return no("用户不存在");
			}
			Address a = new Address();
			a.useraddress_id = id();
			a.userid = l("userid");
			fill(a);
			addresses.add(a);
			return ok("添加成功", null);
		}
		case "007": {
			for (Address a : addresses) {
				if (a.useraddress_id == l("useraddress_id")) {
					fill(a);
					return ok("修改成功", null);
				}
			}
			return no("地址不存在");
		}
		case "009": {
			for (Iterator<Address> it = addresses.iterator(); it.hasNext(); ) {
				if (it.next().useraddress_id == l("useraddress_id")) {
					it.remove();
					return ok("删除成功", null);
				}
			}
			return no("地址不存在");
		}
		// ---- members and bindings
		case "139": {
			if (user(l("userid")) == null) {
				return no("用户不存在");
			}
			JsonArray list = new JsonArray();
			for (Binding b : binds) {
				if (b.userid == l("userid")) {
					list.add(bind(b));
				}
			}
			return ok("获取成功", list);
		}
		case "133": {
			if (user(l("userid")) == null) {
				return no("用户不存在");
			}
			String idcard = s("idcard") == null ? null : s("idcard").trim();
			Member m = null;
			for (Member each : members) {
				if (each.idcard.equalsIgnoreCase(String.valueOf(idcard))) {
					m = each;
				}
			}
			if (m == null) {
				return no("该身份证号码尚未加入会员");
			}
			if (binding(l("userid"), m.oldman_id) != null) {
				return no("你已绑定该会员");
			}
			bindMember(l("userid"), m.oldman_id, s("relation"));
			return ok("绑定成功", null);
		}
		case "207": {
			if (user(l("userid")) == null) {
				return no("用户不存在");
			}
			String idcard = s("idcard") == null ? "" : s("idcard").trim().toUpperCase();
			if (s("username") == null || s("phone") == null) {
				return no("姓名和联系方式不能为空");
			}
			if (age(idcard) < 0) {
				return no("身份证号码格式不正确");
			}
			for (Member each : members) {
				if (each.idcard.equalsIgnoreCase(idcard)) {
					return no("该身份证号码已加入会员");
				}
			}
			Member m = new Member();
			m.oldman_id = id();
			m.username = s("username");
			m.phone = s("phone");
			m.idcard = idcard;
			m.age = age(idcard);
			members.add(m);
			return ok("加入成功", bind(bindMember(l("userid"), m.oldman_id, m.username)));
		}
		case "206": {
			Binding b = binding(l("userid"), l("oldman_id"));
			if (b == null) {
				return no("未绑定该会员");
			}
			binds.remove(b);
			return ok("解除绑定成功", null);
		}
		case "137": {
			Member m = member(l("userid"));
			String imei = s("hardware_id") == null ? null : s("hardware_id").trim();
			if (m == null) {
				return no("会员不存在");
			}
			if (imei == null || imei.length() != 20) {
				return no("请输入正确的20位手表IMEI号");
			}
			Watch.Device d = watch.byHardware(imei);
			if (d != null) {
				for (Member other : members) {
					if (other != m && d.device_id.equals(other.device_id)) {
						return no("该手表已被其他会员绑定");
					}
				}
			} else {
				d = watch.register(imei, "dev" + id());
			}
			m.hardware_id = imei;
			m.device_id = d.device_id;
			return ok("绑定成功", d.device_id);
		}
		case "229": {
			Member m = member(l("userid"));
			if (m == null) {
				return no("会员不存在");
			}
			if (m.device_id == null || m.device_id.isEmpty()) {
				return no("该会员未绑定设备");
			}
			m.device_id = "";
			m.hardware_id = null;
			return ok("解绑成功", null);
		}
		// ---- services
		case "072": {
			List<Service> list = new ArrayList<Service>();
			for (long id : banner) {
				list.add(service(id));
			}
			return ok("获取成功", list);
		}
		case "021": {
			if (q.containsKey("item_id")) {
				List<Service> list = new ArrayList<Service>();
				for (Service sv : services) {
					if (sv.item_id.equals(s("item_id")) && (sv.agetype == null || sv.agetype.equals(s("agetype")))) {
						list.add(sv);
					}
				}
				return ok("获取成功", list);
			}
			JsonArray groups = new JsonArray();
			for (Item item : items) {
				if (s("server_id") == null || item.server_id.equals(s("server_id"))) {
					List<Service> list = new ArrayList<Service>();
					for (Service sv : services) {
						if (sv.item_id.equals(item.item_id)) {
							list.add(sv);
						}
					}
					JsonObject g = new JsonObject();
					g.addProperty("group_name", item.itemname);
					g.addProperty("item_id", item.item_id);
					g.add("services", StubServer.GSON.toJsonTree(list));
					groups.add(g);
				}
			}
			return ok("获取成功", groups);
		}
		case "057": {
			if (compareVersions(version.version, s("version")) > 0) {
				return ok("发现新版本", version);
			}
			return no("已是最新版本");
		}
		case "112": {
			int page = (int) Math.max(1, l("pageNo"));
			int size = l("pageSize") > 0 ? (int) l("pageSize") : 10;
			List<Discuss> list = new ArrayList<Discuss>();
			for (Discuss d : discusses) {
				if (d.service_id == l("service_id")) {
					list.add(d);
				}
			}
			if ((page - 1) * size >= list.size()) {
				return no("没有更多数据");
			}
			JsonObject o = new JsonObject();
			o.add("resultList", StubServer.GSON.toJsonTree(list.subList((page - 1) * size, Math.min(list.size(), page * size))));
			return ok("获取成功", o);
		}
		// ---- pay password, service orders, WeChat payments
		case "209": {
			User u = user(l("userid"));
			if (u == null) {
				return no("用户不存在");
			}
			return u.paypassword == null ? ok("请先设置支付密码", null) : no("已设置支付密码");
		}
		case "111": {
			User u = user(l("userid"));
			if (u == null) {
				return no("用户不存在");
			}
			if (!identityMatches(u, s("idcard"))) {
				return no("身份验证失败,请输入手机号码或会员身份证号码的后6位");
			}
			if (s("paypassword") == null) {
				return ok("验证成功", null);
			}
			u.paypassword = s("paypassword").toLowerCase();
			return ok("设置成功", null);
		}
		case "113": {
			User u = user(l("userid"));
			if (u == null || u.paypassword == null || !u.paypassword.equalsIgnoreCase(String.valueOf(s("paypassword")))) {
				return no("支付密码错误");
			}
			return ok("密码正确", null);
		}
		case "048": {
			User u = user(l("userid"));
			Member m = member(l("oldman_id"));
			Service sv = service(l("service_id"));
			if (u == null || m == null || sv == null) {
				return no(u == null ? "用户不存在" : m == null ? "会员不存在" : "服务不存在");
			}
			float need = money(f("paymoney"));
			float have = 0;
			List<Ticket> usable = new ArrayList<Ticket>();
			for (Ticket t : tickets) {
				if (t.userid == m.oldman_id && flag(t).equals("0")) {
					usable.add(t);
					have += t.surplus;
				}
			}
			if (need <= 0) {
				return no("订单金额不正确");
			}
			if (money(have) < need) {
				return no("养老券余额不足");
			}
			Collections.sort(usable, new Comparator<Ticket>() {
				@Override
				public int compare(Ticket a, Ticket b) {
					return a.overtime.compareTo(b.overtime);
				}
			});
			for (Ticket t : usable) {
				float use = Math.min(t.surplus, need);
				if (use <= 0) {
					break;
				}
				t.surplus = money(t.surplus - use);
				t.price = money(t.price + use);
				t.paytime = now();
				if (t.surplus <= 0) {
					t.useflag = "1";
				}
				need = money(need - use);
			}
			order(u, m, sv, "1", "0");
			return ok("下单成功", null);
		}
		case "151": {
			User u = user(l("userid"));
			Member m = member(l("oldman_id"));
			Service sv = service(l("service_id"));
			if (u == null || m == null || sv == null) {
				return no(u == null ? "用户不存在" : m == null ? "会员不存在" : "服务不存在");
			}
			Sorder o = order(u, m, sv, "0", s("paytype") == null ? "4" : s("paytype"));
			return ok("下单成功", prepay(o.sorder_id, "service", o.sorder_id));
		}
		case "186": {
			User u = user(l("userid"));
			Member m = member(l("oldman_id"));
			Activity a = activity(l("activity_id"));
			if (u == null || m == null || a == null) {
				return no(u == null ? "用户不存在" : m == null ? "会员不存在" : "活动不存在");
			}
			if (!a.process.equals("0")) {
				return no("该活动已停止报名");
			}
			Competitor c = competitor(a.activity_id, m.oldman_id);
			if (c != null && c.paystatue.equals("1")) {
				return no("该会员已报名此活动");
			}
			if (c == null) {
				c = signUp(u, m, a, "4", "0");
			}
			return ok("下单成功", prepay(id(), "activity", c.competitor_id));
		}
		case "152": {
			for (Payment pay : payments) {
				if (pay.id == l("sorder_id")) {
					return pay.paid ? ok("已支付", null) : no("未支付");
				}
			}
			return no("订单不存在");
		}
		case "049": {
			List<Sorder> list = new ArrayList<Sorder>();
			for (Sorder o : sorders) {
				if (o.oldman_id == l("userid") && (s("process") == null || o.process.equals(s("process")))) {
					list.add(o);
				}
			}
			Collections.reverse(list);
			return ok("获取成功", list);
		}
		case "153": {
			Sorder o = sorder(l("sorder_id"));
			if (o == null) {
				return no("订单不存在");
			}
			if (!o.process.equals("6") && !o.process.equals("7")) {
				return no("只能删除已过期或已取消的订单");
			}
			sorders.remove(o);
			for (Iterator<SoProcess> it = processes.iterator(); it.hasNext(); ) {
				if (it.next().sorder_id == o.sorder_id) {
					it.remove();
				}
			}
			return ok("删除成功", null);
		}
		case "208": {
			if (sorder(l("sorder_id")) == null) {
				return no("订单不存在");
			}
			List<SoProcess> list = new ArrayList<SoProcess>();
			for (SoProcess r : processes) {
				if (r.sorder_id == l("sorder_id")) {
					list.add(r);
				}
			}
			return ok("获取成功", list);
		}
		case "051": {
			Sorder o = sorder(l("sorder_id"));
			User u = user(l("userid"));
			if (o == null || u == null || o.userid != u.userid) {
				return no("订单不存在");
			}
			if (!o.process.equals("4")) {
				return no("该订单不在待评价状态");
			}
			if (s("word") == null) {
				return no("评价内容不能为空");
			}
			Discuss d = new Discuss();
			d.discuss_id = id();
			d.service_id = o.service_id;
			d.sorder_id = o.sorder_id;
			d.userid = u.userid;
			d.img_header = u.img_header;
			d.word = s("word");
			d.video = "";
			d.uptime = now();
			d.ontime = (int) l("ontime");
			d.attitude = (int) l("attitude");
			d.profession = (int) l("profession");
			discusses.add(d);
			o.process = "5";
			progress(o, 5, 0);
			processes.get(processes.size() - 1).optiontime = now();
			return ok("评价成功", null);
		}
		// ---- tickets and points
		case "043": {
			JsonArray list = new JsonArray();
			for (Ticket t : tickets) {
				if (t.userid == l("userid") && (s("useflag") == null || flag(t).equals(s("useflag")))) {
					JsonObject o = tree(t);
					o.addProperty("useflag", flag(t));
					list.add(o);
				}
			}
			return ok("获取成功", list);
		}
		case "059": {
			Member m = member(l("userid"));
			User u = null;
			for (Binding b : binds) {
				if (m != null && b.oldman_id == m.oldman_id && u == null) {
					u = user(b.userid);
				}
			}
			if (u == null) {
				return no(m == null ? "会员不存在" : "该会员尚未绑定用户");
			}
			int integral = (int) l("integral");
			Float money = exchange.get(String.valueOf(integral));
			if (money == null || money != f("money")) {
				return no("没有该兑换选项");
			}
			if (u.integral < integral) {
				return no("对不起,你的积分不足");
			}
			u.integral -= integral;
			Ticket t = new Ticket();
			t.oldticket_id = id();
			t.userid = m.oldman_id;
			t.money = t.surplus = money;
			t.useflag = "0";
			t.address = "积分兑换养老券";
			t.addtime = now();
			t.overtime = day(365);
			tickets.add(t);
			return ok("兑换成功", null);
		}
		// ---- activities
		case "075": {
			String date = s("starttime");
			List<Activity> list = new ArrayList<Activity>();
			for (Activity a : activities) {
				String d = a.starttime.substring(0, 10);
				if (date == null || d.equals(date)
						|| date.compareTo(day(1)) > 0 && d.compareTo(day(0)) >= 0 && d.compareTo(date) <= 0) {
					list.add(a);
				}
			}
			if ("starttime".equals(s("orderby"))) {
				Collections.sort(list, new Comparator<Activity>() {
					@Override
					public int compare(Activity a, Activity b) {
						return a.starttime.compareTo(b.starttime);
					}
				});
			} else if ("people_sign".equals(s("orderby"))) {
				Collections.sort(list, new Comparator<Activity>() {
					@Override
					public int compare(Activity a, Activity b) {
						return signed(b) - signed(a);
					}
				});
			}
			JsonArray out = new JsonArray();
			for (Activity a : list) {
				out.add(activity(a, l("oldman_id")));
			}
			return ok("获取成功", out);
		}
		case "076": {
			Activity a = activity(l("activity_id"));
			return a == null ? no("活动不存在") : ok("获取成功", activity(a, l("userid")));
		}
		case "077": {
			List<Competitor> list = new ArrayList<Competitor>();
			for (Competitor c : competitors) {
				if (c.activity_id == l("activity_id") && c.paystatue.equals("1")) {
					list.add(c);
				}
			}
			return ok("获取成功", list);
		}
		case "078": {
			User u = user(l("userid"));
			Member m = member(l("oldman_id"));
			Activity a = activity(l("activity_id"));
			if (u == null || m == null || a == null) {
				return no(u == null ? "用户不存在" : m == null ? "会员不存在" : "活动不存在");
			}
			if (!a.process.equals("0")) {
				return no("该活动已停止报名");
			}
			Competitor c = competitor(a.activity_id, m.oldman_id);
			if (c != null && c.paystatue.equals("1")) {
				return no("该会员已报名此活动");
			}
			if (u.gold < a.money) {
				return no("对不起,你的余额不足以支付本次报名");
			}
			u.gold = money(u.gold - a.money);
			if (c == null) {
				c = signUp(u, m, a, "0", "1");
			} else {
				c.paytype = "0";
				c.paystatue = "1";
			}
			return ok("报名成功", String.valueOf(u.gold));
		}
		case "079": {
			Activity a = activity(l("activity_id"));
			if (a == null) {
				return no("活动不存在");
			}
			Competitor c = competitor(a.activity_id, l("userid"));
			if (c == null || !c.paystatue.equals("1")) {
				return no("你未报名参加此次活动,不能签到");
			}
			if (c.signstatue.equals("1")) {
				return no("你已签到成功,请勿重复签到");
			}
			if (!a.process.equals("1")) {
				return no(a.process.equals("0") ? "活动尚未开始,不能签到" : "活动已结束,不能签到");
			}
			c.signstatue = "1";
			c.latitude = s("latitude");
			c.longitude = s("longitude");
			User u = user(c.userid);
			if (u != null) {
				u.integral += signPoints;
			}
			return ok("签到成功", String.valueOf(signPoints));
		}
		case "131": {
			JsonArray list = new JsonArray();
			for (ActivityChild c : children) {
				JsonObject o = tree(c);
				o.addProperty("collectcount", c.collectcount + followers(c.activitychild_id));
				o.addProperty("collectstatue", follows.contains(l("userid") + ":" + c.activitychild_id) ? "1" : "0");
				o.addProperty("userid", l("userid"));
				list.add(o);
			}
			return ok("获取成功", list);
		}
		case "132": {
			if (user(l("userid")) == null) {
				return no("请先登录");
			}
			String key = l("userid") + ":" + l("activitychild_id");
			boolean found = false;
			for (ActivityChild c : children) {
				found |= c.activitychild_id == l("activitychild_id");
			}
			if (!found) {
				return no("活动类别不存在");
			}
			if (follows.remove(key)) {
				return ok("已取消关注", null);
			}
			follows.add(key);
			return ok("关注成功", null);
		}
		// ---- goods
		case "053": {
			Map<String, List<Goods>> map = new LinkedHashMap<String, List<Goods>>();
			for (Map.Entry<String, List<Long>> e : sections.entrySet()) {
				List<Goods> list = new ArrayList<Goods>();
				for (long id : e.getValue()) {
					list.add(goods(id));
				}
				map.put(e.getKey(), list);
			}
			return ok("获取成功", map);
		}
		case "054": {
			List<Goods> list = new ArrayList<Goods>();
			String word = s("goodsname");
			for (Goods g : goods) {
				if ((word == null || g.goodsname.contains(word) || g.title != null && g.title.contains(word))
						&& (s("parentname") == null || g.parentname.equals(s("parentname")))
						&& (s("childname") == null || g.childname.equals(s("childname")))) {
					list.add(g);
				}
			}
			final int sales = "asc".equals(s("bySales")) ? 1 : "desc".equals(s("bySales")) ? -1 : 0;
			final int price = "asc".equals(s("byPrice")) ? 1 : "desc".equals(s("byPrice")) ? -1 : 0;
			Collections.sort(list, new Comparator<Goods>() {
				@Override
				public int compare(Goods a, Goods b) {
					int c = sales * Integer.compare(a.salesvolume, b.salesvolume);
					return c != 0 ? c : price * Float.compare(a.price, b.price);
				}
			});
			JsonObject o = new JsonObject();
			o.add("resultList", StubServer.GSON.toJsonTree(list));
			return ok("获取成功", o);
		}
		case "055": {
			Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();
			for (Goods g : goods) {
				if (!map.containsKey(g.parentname)) {
					map.put(g.parentname, new ArrayList<String>());
				}
				if (!map.get(g.parentname).contains(g.childname)) {
					map.get(g.parentname).add(g.childname);
				}
			}
			return ok("分类加载成功", map);
		}
		case "062": {
			if (goods(l("goods_id")) == null) {
				return no("商品不存在");
			}
			List<Comment> list = new ArrayList<Comment>();
			for (Comment c : comments) {
				if (c.goods_id.equals(String.valueOf(l("goods_id")))) {
					list.add(c);
				}
			}
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put("comment", list);
			return ok("获取成功", map);
		}
		case "063": {
			if (user(l("userid")) == null) {
				return no("请先登录");
			}
			if (goods(l("goods_id")) == null) {
				return no("商品不存在");
			}
			for (Collect c : collects) {
				if (c.userid == l("userid") && c.goods_id == l("goods_id")) {
					return no("你已收藏过该商品");
				}
			}
			Collect c = new Collect();
			c.collect_id = id();
			c.userid = l("userid");
			c.goods_id = l("goods_id");
			collects.add(c);
			return ok("收藏成功", null);
		}
		case "060": {
			JsonArray list = new JsonArray();
			for (Collect c : collects) {
				if (c.userid == l("userid")) {
					JsonObject o = tree(goods(c.goods_id));
					o.addProperty("collect_id", c.collect_id);
					list.add(o);
				}
			}
			return ok("获取成功", list);
		}
		case "064": {
			for (Iterator<Collect> it = collects.iterator(); it.hasNext(); ) {
				if (it.next().collect_id == l("collect_id")) {
					it.remove();
					return ok("删除成功", null);
				}
			}
			return no("商品删除失败");
		}
		case "065": {
			if (user(l("userid")) == null) {
				return no("请先登录");
			}
			if (goods(l("goods_id")) == null) {
				return no("商品不存在");
			}
			int count = (int) Math.max(1, l("getcount"));
			for (Cart c : carts) {
				if (c.userid == l("userid") && c.goods_id == l("goods_id")) {
					c.getcount += count;
					return ok("已加入购物车", null);
				}
			}
			Cart c = new Cart();
			c.shoppingcart_id = id();
			c.userid = l("userid");
			c.goods_id = l("goods_id");
			c.getcount = count;
			carts.add(c);
			return ok("已加入购物车", null);
		}
		case "061": {
			JsonArray list = new JsonArray();
			for (Cart c : carts) {
				if (c.userid == l("userid")) {
					JsonObject o = tree(goods(c.goods_id));
					for (Map.Entry<String, JsonElement> e : tree(c).entrySet()) {
						o.add(e.getKey(), e.getValue());
					}
					list.add(o);
				}
			}
			return ok("获取成功", list);
		}
		case "066": {
			Set<String> ids = new HashSet<String>();
			for (String id : String.valueOf(s("goodsname")).split(",")) {
				ids.add(id.trim());
			}
			boolean removed = false;
			for (Iterator<Cart> it = carts.iterator(); it.hasNext(); ) {
				if (ids.contains(String.valueOf(it.next().shoppingcart_id))) {
					it.remove();
					removed = true;
				}
			}
			return removed ? ok("删除成功", null) : no("请选择要删除的商品");
		}
		case "069": {
			List<Gorder> list = new ArrayList<Gorder>();
			for (Gorder g : gorders) {
				if (g.userid == l("userid") && (s("process") == null || g.process.equals(s("process")))) {
					list.add(g);
				}
			}
			return ok("获取成功", list);
		}
		case "070": {
			Gorder order = null;
			for (Gorder g : gorders) {
				if (g.gorder_id == l("gorderlist_id") && g.goods_id == l("goods_id")) {
					order = g;
				}
			}
			if (order == null) {
				return no("订单不存在");
			}
			if (!order.process.equals("3")) {
				return no("该订单已评价");
			}
			if (s("content") == null) {
				return no("评价内容不能为空");
			}
			Comment c = new Comment();
			c.comments_id = String.valueOf(id());
			c.goods_id = String.valueOf(order.goods_id);
			c.username = s("username");
			c.content = s("content");
			c.uptime = now();
			c.semblance = s("semblance");
			c.attitude = s("attitude");
			c.courier = s("courier");
			comments.add(c);
			order.process = "2";
			return ok("评价成功", null);
		}
		// ---- health, policies
		case "140": {
			JsonArray list = new JsonArray();
			for (HealthItem h : healthItems) {
				JsonObject o = new JsonObject();
				o.addProperty("healthitem_id", h.healthitem_id);
				o.addProperty("itemname", h.itemname);
				list.add(o);
			}
			return ok("获取成功", list);
		}
		case "135": {
			List<Reading> list = new ArrayList<Reading>();
			String from = s("starttime"), to = s("endtime");
			for (Reading r : readings) {
				if (r.oldman_id == l("userid") && r.healthitem_id.equals(s("healthitem_id"))
						&& (from == null || r.measureTime.compareTo(from) >= 0) && (to == null || r.measureTime.compareTo(to) <= 0)) {
					list.add(r);
				}
			}
			if (list.isEmpty()) {
				return no(from == null && to == null ? "暂无健康数据" : "该时间段内暂无健康数据");
			}
			if (from == null && to == null) {
				list = list.subList(list.size() - 1, list.size());
			}
			JsonArray out = new JsonArray();
			for (Reading r : list) {
				JsonObject o = tree(r);
				o.remove("oldman_id");
				o.remove("healthitem_id");
				out.add(o);
			}
			return ok("获取成功", out);
		}
		case "128":
			return ok("获取成功", policies);
		default:
			return no("未知的操作码" + op);
		}
	}

	// ---- helpers for the request being handled

	private String s(String name) {
		String v = q.get(name);
		return v == null || v.isEmpty() ? null : v;
	}

	private long l(String name) {
		try {
			return Long.parseLong(String.valueOf(s(name)).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private float f(String name) {
		try {
			return Float.parseFloat(String.valueOf(s(name)).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void fill(Address a) {
		a.receiver = s("receiver");
		a.phone = s("phone");
		a.zone = s("zone");
		a.address = s("address");
		a.zipcode = s("zipcode");
	}

	private boolean smsMatches(String phone) {
		String code = sms.get(phone);
		if (code == null || !code.equals(s("smscode"))) {
			return false;
		}
		sms.remove(phone);
		return true;
	}

	/** Step 1 of the pay password: the last 6 characters of the account's phone or of a bound member's ID card. */
	private boolean identityMatches(User u, String six) {
		if (six == null || six.length() != 6) {
			return false;
		}
		if (u.username.endsWith(six)) {
			return true;
		}
		for (Binding b : binds) {
			if (b.userid == u.userid && member(b.oldman_id).idcard.toUpperCase().endsWith(six.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	private Sorder order(User u, Member m, Service sv, String statue, String paytype) {
		Sorder o = new Sorder();
		o.sorder_id = id();
		o.userid = u.userid;
		o.oldman_id = m.oldman_id;
		o.service_id = sv.service_id;
		o.service_name = s("service_name") == null ? sv.service_name : s("service_name");
		o.paymoney = money(f("paymoney"));
		o.paytype = paytype;
		o.statue = statue;
		o.process = "0";
		o.servertype = s("servertype") == null ? "0" : s("servertype");
		o.remark = s("remark");
		o.address = s("address");
		o.starttime = s("starttime");
		o.counttime = s("counttime");
		o.ordertime = now();
		sorders.add(o);
		progress(o, 0, 0);
		return o;
	}

	private void progress(Sorder o, int step, int n) {
		SoProcess r = new SoProcess();
		r.soprocess_id = String.valueOf(id());
		r.sorder_id = o.sorder_id;
		// Steps 1 to 5 always name the same fixed waiter, 8001, and steps 0, 6 and 7 get 0, so no
		// real staff assignment is modelled.
		r.waiter_id = step >= 1 && step <= 5 ? 8001 : 0;
		r.process = String.valueOf(step);
		r.remark = STEPS[step];
		try {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			r.optiontime = fmt.format(fmt.parse(o.ordertime).getTime() + n * 30 * 60 * 1000L);
		} catch (ParseException e) {
			r.optiontime = o.ordertime;
		}
		processes.add(r);
	}

	private JsonObject prepay(long id, String kind, long ref) {
		Payment pay = new Payment();
		pay.id = id;
		pay.kind = kind;
		pay.ref = ref;
		payments.add(pay);
		Map<String, String> req = new LinkedHashMap<String, String>();
		req.put("appid", wxAppId);
		req.put("noncestr", md5(id + ":" + System.nanoTime()));
		req.put("package", "Sign=WXPay");
		req.put("partnerid", wxPartnerId);
		// The prepay id is made locally from the clock and the id instead of being requested from
		// WeChat Pay, and the Payment record stays unpaid until markPaid is called with its id.
		req.put("prepayid", "wx" + System.currentTimeMillis() + id);
		req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : req.entrySet()) {
			text.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		req.put("sign", md5(text + "key=" + wxKey).toUpperCase());
		req.remove("package");
		req.put("sorder_id", String.valueOf(id));
		return StubServer.GSON.toJsonTree(req).getAsJsonObject();
	}

	private Competitor signUp(User u, Member m, Activity a, String paytype, String paystatue) {
		Competitor c = new Competitor();
		c.competitor_id = id();
		c.activity_id = a.activity_id;
		c.userid = u.userid;
		c.oldman_id = m.oldman_id;
		c.signstatue = "0";
		c.paystatue = paystatue;
		c.paytype = paytype;
		c.leaveword = s("leaveword");
		c.username = s("username");
		c.phone = s("phone");
		c.personname = u.personname;
		c.sex = u.sex;
		c.selfdom_sign = u.selfdom_sign;
		c.img_header = u.img_header;
		competitors.add(c);
		return c;
	}

	/** The member's state: 0 报名中, 1 已报名, 2 待签到, 3 已签到, 4 未参加. */
	private JsonObject activity(Activity a, long oldman) {
		JsonObject o = tree(a);
		o.addProperty("people_sign", signed(a));
		Competitor c = competitor(a.activity_id, oldman);
		String state;
		if (c == null || !c.paystatue.equals("1")) {
			state = a.process.equals("0") ? "0" : "4";
		} else if (c.signstatue.equals("1")) {
			state = "3";
		} else {
			state = a.process.equals("0") ? "1" : a.process.equals("1") ? "2" : "4";
		}
		o.addProperty("userstatue", state);
		return o;
	}

	private int signed(Activity a) {
		int n = 0;
		for (Competitor c : competitors) {
			if (c.activity_id == a.activity_id && c.paystatue.equals("1")) {
				n++;
			}
		}
		return n;
	}

	private int followers(long childId) {
		int n = 0;
		for (String key : follows) {
			if (key.endsWith(":" + childId)) {
				n++;
			}
		}
		return n;
	}

	private JsonObject bind(Binding b) {
		Member m = member(b.oldman_id);
		JsonObject o = new JsonObject();
		o.addProperty("bind_id", b.bind_id);
		o.addProperty("userid", b.userid);
		o.addProperty("oldman_id", b.oldman_id);
		o.addProperty("relation", b.relation);
		o.addProperty("idcard", m.idcard);
		o.addProperty("device_id", m.device_id == null ? "" : m.device_id);
		o.addProperty("age", String.valueOf(m.age));
		return o;
	}

	private Binding bindMember(long userid, long oldman, String relation) {
		Binding b = new Binding();
		b.bind_id = String.valueOf(id());
		b.userid = userid;
		b.oldman_id = oldman;
		b.relation = relation;
		binds.add(b);
		return b;
	}

	private Binding binding(long userid, long oldman) {
		for (Binding b : binds) {
			if (b.userid == userid && b.oldman_id == oldman) {
				return b;
			}
		}
		return null;
	}

	private String flag(Ticket t) {
		return t.useflag.equals("0") && t.overtime.compareTo(day(0)) < 0 ? "2" : t.useflag;
	}

	private User user(long id) {
		for (User u : users) {
			if (u.userid == id) {
				return u;
			}
		}
		return null;
	}

	private User userByPhone(String phone) {
		for (User u : users) {
			if (phone != null && u.username.equals(phone.trim())) {
				return u;
			}
		}
		return null;
	}

	private Member member(long id) {
		for (Member m : members) {
			if (m.oldman_id == id) {
				return m;
			}
		}
		return null;
	}

	private Goods goods(long id) {
		for (Goods g : goods) {
			if (g.goods_id == id) {
				return g;
			}
		}
		return null;
	}

	private Service service(long id) {
		for (Service sv : services) {
			if (sv.service_id == id) {
				return sv;
			}
		}
		return null;
	}

	private Activity activity(long id) {
		for (Activity a : activities) {
			if (a.activity_id == id) {
				return a;
			}
		}
		return null;
	}

	private Sorder sorder(long id) {
		for (Sorder o : sorders) {
			if (o.sorder_id == id) {
				return o;
			}
		}
		return null;
	}

	private Competitor competitor(long activity, long oldman) {
		for (Competitor c : competitors) {
			if (c.activity_id == activity && c.oldman_id == oldman) {
				return c;
			}
		}
		return null;
	}

	private long id() {
		return nextId++;
	}

	private static JsonObject ok(String msg, Object response) {
		JsonObject o = no(msg);
		o.addProperty("code", "1");
		if (response != null) {
			o.add("response", response instanceof JsonElement ? (JsonElement) response : StubServer.GSON.toJsonTree(response));
		}
		return o;
	}

	private static JsonObject no(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", "0");
		o.addProperty("msg", msg);
		return o;
	}

	private static JsonObject tree(Object o) {
		return StubServer.GSON.toJsonTree(o).getAsJsonObject();
	}

	private static float money(double v) {
		return Math.round(v * 100) / 100f;
	}

	/** Age in whole years from an 18-character ID card number (birth date at 7-14), or -1 if it is not one. */
	static int age(String idcard) {
		if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
			return -1;
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
		fmt.setLenient(false);
		try {
			Calendar birth = Calendar.getInstance();
			birth.setTime(fmt.parse(idcard.substring(6, 14)));
			Calendar today = Calendar.getInstance();
			int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			return today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR) ? years - 1 : years;
		} catch (ParseException e) {
			return -1;
		}
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(number(x, i), number(y, i));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static int number(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static final Pattern DAY_TOKEN = Pattern.compile("^@d([+-]\\d+)(.*)$");

	/** Seed strings "@d+N rest" become the date N days from today (yyyy-MM-dd) followed by rest. */
	static JsonElement dates(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
				entry.setValue(dates(entry.getValue()));
			}
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) {
				a.set(i, dates(a.get(i)));
			}
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = DAY_TOKEN.matcher(e.getAsString());
			if (m.matches()) {
				return new JsonPrimitive(day(Integer.parseInt(m.group(1).replace("+", ""))) + m.group(2));
			}
		}
		return e;
	}
}
