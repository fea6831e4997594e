/*
 * Stand-in for the maker's key server (http://key.example/new/kv.php) and ad-list server
 * (http://ads.example/api/a.php), which can't be had here. It listens on 127.0.0.1 at the port it
 * is given and answers from a data folder: kv.php?k=K with the file kv/K, a.php?cid=C with the file
 * a/C.json, any other path with the file of that name (the images), and 404 for what it lacks.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class KeyAdServer {
	private final HttpServer server;

	public KeyAdServer(int port, final File data) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			File file;
			if (path.endsWith("/kv.php")) {
				file = new File(data, "kv/" + param(uri, "k"));
			} else if (path.endsWith("/a.php")) {
				file = new File(data, "a/" + param(uri, "cid") + ".json");
			} else {
				file = new File(data, path);
			}
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
	}

	private static String param(URI uri, String name) {
		String query = uri.getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && kv[0].equals(name)) {
					return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	public void stop() {
		server.stop(0);
	}
}
