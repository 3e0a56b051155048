// Stand-in for xUtils 2's RequestParams: form fields (UTF-8 url-encoded; a null value goes as the bare name) and, once a file is added, a multipart body.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private static final String BOUNDARY = "----xUtilsFormBoundary7d4a6d158c9";
	private final List<String[]> fields = new ArrayList<String[]>();
	private final List<Object[]> files = new ArrayList<Object[]>();

	public void addBodyParameter(String name, String value) {
		fields.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, File file, String mimeType) {
		files.add(new Object[] { name, file, mimeType });
	}

	/** The fields as name=value pairs joined by '&', as a form body or a query string. */
	public String getQuery() {
		StringBuilder sb = new StringBuilder();
		try {
			for (String[] f : fields) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(f[0], "UTF-8"));
				if (f[1] != null) {
					sb.append('=').append(URLEncoder.encode(f[1], "UTF-8"));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}

	public String getContentType() {
		return files.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
				: "multipart/form-data; boundary=" + BOUNDARY;
	}

	public void writeBody(OutputStream out) throws IOException {
		if (files.isEmpty()) {
			out.write(getQuery().getBytes("UTF-8"));
			return;
		}
		for (String[] f : fields) {
			write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f[0]
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
					+ (f[1] == null ? "" : f[1]) + "\r\n");
		}
		for (Object[] f : files) {
			File file = (File) f[1];
			write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f[0]
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + f[2]
					+ "\r\n\r\n");
			InputStream in = new FileInputStream(file);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			write(out, "\r\n");
		}
		write(out, "--" + BOUNDARY + "--\r\n");
	}

	private static void write(OutputStream out, String s) throws IOException {
		out.write(s.getBytes("UTF-8"));
	}
}
