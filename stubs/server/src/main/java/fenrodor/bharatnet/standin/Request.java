/*
 * Stand-in for the app's back end: one request as its handlers read it. The path loses its leading "/" and the old
 * application's "webservice/" segment; query, form-url-encoded and multipart text fields are merged into one map,
 * multipart files kept apart.
 */
package fenrodor.bharatnet.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    final String path;
    /** The rest of the path after a route ending in "/" (e.g. the code in api/block/getdetails/1101). */
    String tail = "";
    final String authorization;
    final byte[] body;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    Request(HttpExchange exchange) throws IOException {
        String p = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        path = p.startsWith("webservice/") ? p.substring("webservice/".length()) : p;
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
        body = exchange.getRequestBody().readAllBytes();
        readUrlEncoded(exchange.getRequestURI().getRawQuery());
        String type = Objects.toString(exchange.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) readUrlEncoded(text());
        if (type.startsWith("multipart/")) readMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
    }

    String get(String name) {
        return fields.get(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    private void readUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1), dashes = "--" + boundary;
        for (int at = all.indexOf(dashes); at >= 0 && !all.startsWith("--", at + dashes.length()); ) {
            int next = all.indexOf(dashes, at + dashes.length());
            if (next < 0) break;
            String part = all.substring(at + dashes.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(split, 0));
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) files.put(name, content);
            else fields.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
