/*
 * Stand-in for the servers the app talks to (search suggestions, ads and market apps, statistics,
 * themes and the app-config update), which can't be had here. It listens on loopback only and
 * computes each answer from the request:
 *   /suggest?q=...      XML, one CompleteSuggestion per word of words.txt starting with the query
 *   POST /ads           {"d":{"Success":true,"BidsList":[...]}}: an app bid and an ad bid built from
 *                       the request's QueryString (none for a blank query); an ad service, so a
 *                       plain stand-in
 *   POST /stats, POST /register
 *                       the body is appended, one line each, to the stats file; answers 200
 *   /themes/NAME/resources.zip
 *                       a zip built from the folder files/themes/NAME
 *   anything else       the file under files/ with that path, or 404
 * Run: java stubs/server/com/dorvano/stubs/StandInServer.java [port [stats file]]
 */
package com.dorvano.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

	public static final int DEFAULT_PORT = 8765;

	private final File root;
	private final File statsFile;
	private final int port;
	private HttpServer server;

	public StandInServer(File root, int port, File statsFile) {
		this.root = root;
		this.port = port;
		this.statsFile = statsFile;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		File stats = new File(args.length > 1 ? args[1] : "target/stand-in-stats.log");
		new StandInServer(new File("stubs/server/files"), port, stats).start();
		System.out.println("Stand-in server on http://localhost:" + port + "/, stats in " + stats);
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (path.equals("/suggest")) {
			send(exchange, 200, "text/xml", suggestions(query(exchange, "q")).getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/ads")) {
			send(exchange, 200, "application/json", bids(new String(body, StandardCharsets.UTF_8))
					.getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/stats") || path.equals("/register")) {
			synchronized (this) {
				statsFile.getParentFile().mkdirs();
				Files.write(statsFile.toPath(), (path + " " + new String(body, StandardCharsets.UTF_8) + "\n")
						.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			send(exchange, 200, "text/plain", new byte[0]);
		} else if (path.startsWith("/themes/") && path.endsWith("/resources.zip")) {
			File themeFolder = inside(path.substring(0, path.length() - "/resources.zip".length()));
			if (themeFolder == null || !themeFolder.isDirectory()) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				send(exchange, 200, "application/zip", zip(themeFolder));
			}
		} else {
			File file = inside(path);
			if (file == null || !file.isFile()) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
			}
		}
	}

	/** The file under the served folder, or null for a path that leaves it. */
	private File inside(String path) throws IOException {
		File file = new File(root, path);
		return file.getCanonicalPath().startsWith(root.getCanonicalPath()) ? file : null;
	}

	private String suggestions(String query) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
		String prefix = query.trim().toLowerCase(Locale.ROOT);
		if (!prefix.isEmpty()) {
			for (String word : Files.readAllLines(new File(root, "words.txt").toPath(), StandardCharsets.UTF_8)) {
				if (word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
					xml.append("<CompleteSuggestion><suggestion data=\"").append(escape(word))
							.append("\"/></CompleteSuggestion>");
				}
			}
		}
		return xml.append("</toplevel>").toString();
	}

	private String bids(String request) {
		Matcher matcher = Pattern.compile("\"QueryString\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(request);
		String query = matcher.find() ? matcher.group(1).replaceAll("\\\\(.)", "$1").trim() : "";
		List<String> bids = new ArrayList<String>();
		if (!query.isEmpty()) {
			String site = "http://localhost:" + port;
			String slug = query.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
			bids.add("{\"BidType\":1,\"DisplayName\":" + quote(query + " App") + ",\"IconUrl\":\"" + site
					+ "/icons/app.png\",\"Url\":\"" + site + "/apps/" + slug + "\"}");
			bids.add("{\"BidType\":2,\"DisplayName\":" + quote(query + " offers") + ",\"Url\":\"" + site
					+ "/offers/" + slug + "\"}");
		}
		return "{\"d\":{\"Success\":true,\"BidsList\":[" + String.join(",", bids) + "]}}";
	}

	private static byte[] zip(File folder) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (File file : folder.listFiles()) {
				if (file.isFile()) {
					zip.putNextEntry(new ZipEntry(file.getName()));
					zip.write(Files.readAllBytes(file.toPath()));
					zip.closeEntry();
				}
			}
		}
		return bytes.toByteArray();
	}

	private static String query(HttpExchange exchange, String name) {
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}
}
