// Stand-in for the app's web server (http://app-host.example/dev/foody/), which cannot be had here.
// It answers the MIDlet's requests in the plain-text lines that root reads, computed from the request
// and a data file (stubs/foody.txt), read again on each request. The MIDlet reaches it through the
// emulator's http.proxyHost/http.proxyPort settings.
// Start: java -cp target/test-classes FoodyServer PORT stubs/foody.txt
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class FoodyServer {

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/dev/foody/", exchange -> answer(exchange, data));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
	}

	static void answer(HttpExchange exchange, Path data) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String page = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		String id = query.getOrDefault("id", "");
		String keyword = query.getOrDefault("a", "").toLowerCase();
		StringBuilder out = new StringBuilder();
		Map<String, String> settings = new HashMap<>();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] r = line.split("\\|", -1);
			if (r[0].equals("version") || r[0].equals("download")) {
				settings.put(r[0], r[1]);
			} else if (r[0].equals("area") && page.equals("locationinfo.php")) {
				out.append(r[2]).append('<').append(r[1]).append('\n');
			} else if (r[0].equals("restaurant")) {
				if (page.equals("res_info.php") && r[2].equals(id)
						|| page.equals("search.php") && r[3].toLowerCase().contains(keyword)) {
					out.append(r[3]).append('>').append(r[1]).append('\n');
				} else if (page.equals("res_detail.php") && r[1].equals(id)) {
					for (int i = 3; i < 8; i++) {
						out.append(r[i].isEmpty() ? "yes" : r[i]).append('\n');
					}
				}
			}
		}
		int status = 200;
		if (page.equals("VersionCheck.php")) {
			out.append("Current Version:").append(settings.get("version")).append('\n');
			out.append(settings.get("download")).append('\n');
		} else if (!page.matches("(locationinfo|res_info|search|res_detail)\\.php")) {
			status = 404;
		}
		byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
