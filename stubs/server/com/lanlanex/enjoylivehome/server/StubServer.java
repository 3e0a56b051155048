// Stand-in for the app's servers: its backend and files, the watch platform and Baidu's geoconv, on one local port.
package com.lanlanex.enjoylivehome.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One HTTP server on 127.0.0.1 and a free port. Paths: /EnjoyLiveHome/MainRequest (the backend, form POST
 * with operate), /EnjoyLiveHome/* (uploaded files, policy pages, the APK, else a placeholder PNG), /api/*
 * (watch platform) and /geoconv/v1/ (GCJ-02 to BD-09). State lives in memory and starts from seed.json.
 */
public class StubServer {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final byte[] PNG = placeholderPng();

	private final HttpServer http;
	private final ExecutorService pool;
	final Backend backend;
	final Watch watch;

	private StubServer() throws IOException {
		JsonObject seed;
		InputStream in = StubServer.class.getResourceAsStream("seed.json");
		try {
			seed = Backend.dates(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
		} finally {
			in.close();
		}
		backend = GSON.fromJson(seed, Backend.class);
		watch = backend.watch;
		backend.init(apk());
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}
		});
		http.setExecutor(pool);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				try {
					route(ex);
				} catch (RuntimeException e) {
					e.printStackTrace();
					send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
				} finally {
					ex.close();
				}
			}
		});
		http.start();
	}

	/** Starts a server with fresh state from seed.json on 127.0.0.1 and a free port. */
	public static StubServer start() {
		try {
			return new StubServer();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The value for the system property enjoylivehome.server. */
	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Test hook: marks the WeChat payment with this sorder_id (from 151 or 186) paid. False if there is none. */
	public boolean markPaid(String sorderId) {
		return backend.markPaid(Long.parseLong(sorderId));
	}

	/** The SMS code last sent to this phone by 218 and not yet used, or null. */
	public String lastSmsCode(String phone) {
		return backend.smsCode(phone);
	}

	/** Test hook: the home banner (072) lists no service. */
	public void clearBanner() {
		backend.banner.clear();
	}

	/** What 010 received, one "userid:contents" per feedback. */
	public List<String> feedback() {
		return backend.feedback();
	}

	/** Runs one backend request in-process, e.g. op("operate", "006", "userid", "5001"), and returns the reply. */
	public JsonObject op(String... namesAndValues) {
		Map<String, String> p = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			p.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return backend.handle(p, new LinkedHashMap<String, byte[]>());
	}

	/** The watch platform's record of a device, as GET device/{id} answers it. */
	public JsonObject device(String id) {
		return watch.handle("GET", "device/" + id, new LinkedHashMap<String, String>());
	}

	public static void main(String[] args) {
		StubServer server = start();
		System.out.println(server.port());
	}

	private void route(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		Map<String, String> p = params(ex, files);
		if (path.equals("/EnjoyLiveHome/MainRequest")) {
			json(ex, backend.handle(p, files));
		} else if (path.startsWith("/EnjoyLiveHome/")) {
			String name = path.substring("/EnjoyLiveHome/".length());
			byte[] file = backend.file(name);
			if (file != null) {
				send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive"
						: name.endsWith(".jpg") ? "image/jpeg" : "image/png", file);
			} else if (backend.page(name) != null) {
				send(ex, 200, "text/html;charset=UTF-8", backend.page(name).getBytes(StandardCharsets.UTF_8));
			} else if (name.endsWith(".html") || name.endsWith(".apk")) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 200, "image/png", PNG);
			}
		} else if (path.startsWith("/api/")) {
			String rest = path.substring("/api/".length());
			JsonObject reply = watch.handle(ex.getRequestMethod(), rest, p);
			if (rest.equals("auth/login") && reply.get("success").getAsBoolean()) {
				ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + Long.toHexString(System.nanoTime()) + "; Path=/");
			}
			json(ex, reply);
		} else if (path.equals("/geoconv/v1/")) {
			json(ex, geoconv(p.get("coords"), p.get("from"), p.get("to")));
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Query and body fields. A bare name (no '=') maps to null: "not given". Multipart files go to files. */
	private static Map<String, String> params(HttpExchange ex, Map<String, byte[]> files) throws IOException {
		Map<String, String> p = new LinkedHashMap<String, String>();
		form(ex.getRequestURI().getRawQuery(), p);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			body.write(buf, 0, n);
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			multipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, files);
		} else {
			form(body.toString("UTF-8"), p);
		}
		return p;
	}

	private static void form(String text, Map<String, String> p) throws IOException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				p.put(URLDecoder.decode(pair, "UTF-8"), null);
			} else {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
			if (part.substring(0, head).contains("filename=")) {
				files.put(key, bytes);
			} else {
				p.put(key, new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	/** Baidu geoconv: GCJ-02 (from=3) to BD-09 (to=5), one result per "lng,lat" pair. */
	static JsonObject geoconv(String coords, String from, String to) {
		JsonObject reply = new JsonObject();
		if (!"3".equals(from) || !"5".equals(to)) {
			reply.addProperty("status", !"3".equals(from) ? 21 : 22);
			reply.addProperty("message", !"3".equals(from) ? "from非法" : "to非法");
			return reply;
		}
		JsonArray result = new JsonArray();
		for (String pair : String.valueOf(coords).split(";")) {
			String[] v = pair.split(",");
			double x, y;
			try {
				x = Double.parseDouble(v[0].trim());
				y = Double.parseDouble(v[1].trim());
			} catch (RuntimeException e) {
				reply.addProperty("status", 24);
				reply.addProperty("message", "coords格式非法");
				return reply;
			}
			double xPi = Math.PI * 3000.0 / 180.0;
			double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
			double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
			JsonObject o = new JsonObject();
			o.addProperty("x", z * Math.cos(theta) + 0.0065);
			o.addProperty("y", z * Math.sin(theta) + 0.006);
			result.add(o);
		}
		reply.addProperty("status", 0);
		reply.add("result", result);
		return reply;
	}

	private static void json(HttpExchange ex, JsonElement reply) throws IOException {
		send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A 16x16 light grey PNG, written by hand (signature, IHDR, IDAT, IEND). */
	private static byte[] placeholderPng() {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < 16; y++) {
				raw.write(0);
				for (int x = 0; x < 16 * 3; x++) {
					raw.write(0xDD);
				}
			}
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(zipped);
			z.write(raw.toByteArray());
			z.close();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(png);
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
			chunk(out, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
			chunk(out, "IDAT", zipped.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeInt(data.length);
		out.write(t);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}

	/** The update file served for 057: a small zip archive (no installable app can be built here). */
	private static byte[] apk() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("README.txt"));
		zip.write("Update package served by the stand-in server.".getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}
}
