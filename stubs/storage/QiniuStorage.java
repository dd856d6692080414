// Stand-in for Qiniu's storage: answers the SDK's zone query over HTTPS (uc.qbox.me, see stubs/hosts)
// and takes its form upload over HTTP, storing each file under its key in FOLDER.
package storage;

import static java.nio.charset.StandardCharsets.*;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import org.json.JSONObject;

public class QiniuStorage {
	public static final File FOLDER = new File("target/qiniu");

	public static synchronized void start() throws Exception {
		if (System.getProperty("qiniu.up") == null) { // once per JVM
			HttpServer up = HttpServer.create(new InetSocketAddress(0), 0);
			up.createContext("/", QiniuStorage::upload);
			up.start();
			String host = "{\"main\":[\"127.0.0.1:" + up.getAddress().getPort() + "\"]}";
			HttpsServer uc = HttpsServer.create(new InetSocketAddress(443), 0);
			uc.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			String zone = "{\"ttl\":86400,\"up\":{\"acc\":%1$s,\"src\":%1$s,\"old_acc\":%1$s,\"old_src\":%1$s}}";
			// Every zone query gets this same fixed answer whatever bucket it names, unlike Qiniu,
			// which answers per bucket.
			uc.createContext("/", e -> answer(e, 200, String.format(zone, host)));
			uc.start();
			System.setProperty("qiniu.up", host);
		}
	}

	static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	// ISO-8859-1 keeps each byte as a char.
	static void upload(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1), key = null, file = null;
		for (String part : body.split(Pattern.quote(exchange.getRequestHeaders().getFirst("Content-Type").replaceAll(".*=", "--")))) {
			int start = part.indexOf("\r\n\r\n") + 4;
			if (part.contains("name=\"key\"")) {
				key = new String(part.substring(start, part.length() - 2).getBytes(ISO_8859_1), UTF_8);
			} else if (part.contains("name=\"file\"")) {
				file = part.substring(start, part.length() - 2);
			}
		}
		if (key == null || file == null) {
			answer(exchange, 400, "{\"error\":\"no key or file\"}");
			return;
		}
		File stored = new File(FOLDER, key);
		stored.getParentFile().mkdirs();
		Files.write(stored.toPath(), file.getBytes(ISO_8859_1));
		// Unlike Qiniu, the token is never checked, and success returns only the key, without
		// Qiniu's hash.
		answer(exchange, 200, "{\"key\":" + JSONObject.quote(key) + "}");
	}
}
