package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (test scope): one request as the handlers see it. The app posts a
 * JSON object of (mostly string) values; a multipart body (uploads) is kept raw. The server keeps
 * every request, so tests can read what the app sent (StubServer.requests / lastRequest).
 */
public class StubRequest {

    private final StubServer server;
    private final String method;
    private final String path;
    private final String query;
    private final Map<String, String> params;
    private final Map<String, List<String>> headers;
    private final String contentType;
    private final byte[] raw;
    private final JsonObject body;

    StubRequest(StubServer server, String method, String path, String query, Map<String, List<String>> headers, byte[] raw) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.query = query == null ? "" : query;
        this.params = parseQuery(this.query);
        this.headers = headers;
        this.contentType = headerOf(headers, "Content-Type");
        this.raw = raw;
        this.body = parseBody(contentType, raw);
    }

    private static String headerOf(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return "";
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A JSON object body is parsed; a multipart or empty body gives an empty object. */
    private static JsonObject parseBody(String contentType, byte[] raw) {
        if (contentType.toLowerCase().startsWith("multipart/") || raw.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public StubServer server() {
        return server;
    }

    public StubState state() {
        return server.state();
    }

    public String method() {
        return method;
    }

    /** The path without the query string, e.g. "/UploadHouseServlet". */
    public String path() {
        return path;
    }

    /** The raw query string ("" when there is none), e.g. "server=upload&". */
    public String query() {
        return query;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public String header(String name) {
        return headerOf(headers, name);
    }

    public String contentType() {
        return contentType;
    }

    /** The body bytes as sent (for multipart uploads). */
    public byte[] raw() {
        return raw;
    }

    /** The JSON body (empty object for multipart or no body). */
    public JsonObject body() {
        return body;
    }

    /**
     * A field of the body (or else of the query string) as trimmed text; "" when it is absent or
     * null. Non-string JSON values give their JSON text.
     */
    public String str(String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            String p = params.get(name);
            return p == null ? "" : p.trim();
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The first of these fields that is not empty, or "". */
    public String first(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** The field as an int; def when it is empty or not a number. */
    public int intOr(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The field as a double; def when it is empty or not a number. */
    public double doubleOr(String name, double def) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
    }
}
