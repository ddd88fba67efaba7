package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (test scope): a small HTTP server on 127.0.0.1 that answers the
 * app's APIService calls from in-memory state (StubState).
 *
 * Every app call is a POST of a JSON object; the answer is the envelope the app reads,
 * {"code":"200","msg":"成功","result":...}, or for an ApiError {"code":"&lt;code&gt;","msg":"...",
 * "result":null}. An unknown path answers HTTP 404.
 *
 * Handlers come in groups, one class per group: stubserver.&lt;Group&gt;Handlers with
 * {@code public static void register(StubServer server)}, and its data in the class-path file
 * stub-&lt;group&gt;.json. The constructor loads the data of every group in GROUPS and calls the
 * register method of each group class that exists.
 */
public class StubServer {

    /** The handler groups, in load order. Group "home" is class HomeHandlers, data stub-home.json. */
    public static final String[] GROUPS = {"home", "account", "browse", "rent", "tenancy", "service"};

    /** An API route: returns the envelope's result (a Gson tree, Map, List, String, or null). */
    public interface ApiHandler {
        Object handle(StubRequest req);
    }

    /** A route that writes its own whole answer (no envelope). */
    public interface RawHandler {
        Reply handle(StubRequest req);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubState state;
    private PayOrders orders = new PayOrders();
    private final Map<String, ApiHandler> apis = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> raws = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawPrefixes = new ConcurrentHashMap<>();
    private final List<StubRequest> requests = new ArrayList<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    public StubServer() {
        state = StubState.load(GROUPS);
        rawPrefix("/img/", req -> Reply.png(png(req.path())));
        rawPrefix("/page/", this::page);
        PayOrders.register(this);
        for (String group : GROUPS) {
            registerGroup(group);
        }
    }

    private void registerGroup(String group) {
        String name = "stubserver." + Character.toUpperCase(group.charAt(0)) + group.substring(1) + "Handlers";
        Class<?> c;
        try {
            c = Class.forName(name);
        } catch (ClassNotFoundException e) {
            return; // that group is not written (yet)
        }
        try {
            c.getMethod("register", StubServer.class).invoke(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register " + name, e);
        }
    }

    // ---- routes ----

    /** Adds an API route (envelope answer). A query part in the path ("/x?a=b") is ignored. */
    public void api(String path, ApiHandler handler) {
        apis.put(stripQuery(path), handler);
    }

    /** Adds a route that writes its own answer, e.g. the upload servlet (plain ImageBean JSON). */
    public void raw(String path, RawHandler handler) {
        raws.put(stripQuery(path), handler);
    }

    /** Adds a raw route for every path that starts with this prefix (e.g. "/img/"). */
    public void rawPrefix(String prefix, RawHandler handler) {
        rawPrefixes.put(prefix, handler);
    }

    private static String stripQuery(String path) {
        int q = path.indexOf('?');
        return q < 0 ? path : path.substring(0, q);
    }

    // ---- lifecycle ----

    /** Starts on 127.0.0.1 at a free port. */
    public StubServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at this port (0 = a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        // One thread: requests are handled one after another, so handlers need no locking.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    /**
     * Also serves every route over HTTPS on 127.0.0.1 at this port (once; later calls do nothing),
     * with the key and certificate of a PKCS12 key store on the class path. This is how the app's
     * fixed upload host (BaseApplication's "img" domain) reaches this server: the run maps that
     * host name to 127.0.0.1 and trusts the certificate (see the pom's surefire argLine).
     */
    public synchronized void startHttps(int port, String keyStoreResource, String password) throws IOException {
        if (https != null) {
            return;
        }
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(keyStoreResource)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use " + keyStoreResource, e);
        }
        https.createContext("/", this::dispatch);
        https.setExecutor(executor);
        https.start();
    }

    /** Reloads every group's data file and forgets the requests: the state a new test starts from. */
    public void reset() {
        state = StubState.load(GROUPS);
        orders = new PayOrders();
        for (String group : GROUPS) {
            registerGroup(group);
        }
        synchronized (requests) {
            requests.clear();
        }
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** A path on this server ("/img/a.png") as a full URL; anything else is returned as it is. */
    public String url(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? baseUrl() + pathOrUrl : pathOrUrl;
    }

    /** The pay orders; groups register what paying their kind changes, tests may pay one. */
    public PayOrders orders() {
        return orders;
    }

    public StubState state() {
        return state;
    }

    /** Every request received so far, oldest first. */
    public List<StubRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to this path (query part ignored), or null. */
    public StubRequest lastRequest(String path) {
        String p = stripQuery(path);
        List<StubRequest> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().equals(p)) return all.get(i);
        }
        return null;
    }

    // ---- request handling ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            StubRequest req = new StubRequest(this, ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            synchronized (requests) {
                requests.add(req);
            }
            send(ex, answer(req));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, new Reply(500, "application/json; charset=utf-8", envelope("500", "服务器错误", null)));
        } finally {
            ex.close();
        }
    }

    private Reply answer(StubRequest req) {
        RawHandler raw = raws.get(req.path());
        if (raw == null) {
            for (Map.Entry<String, RawHandler> e : rawPrefixes.entrySet()) {
                if (req.path().startsWith(e.getKey())) raw = e.getValue();
            }
        }
        if (raw != null) {
            return raw.handle(req);
        }
        ApiHandler api = apis.get(req.path());
        if (api == null) {
            return new Reply(404, "application/json; charset=utf-8", envelope("404", "接口不存在", null));
        }
        try {
            return new Reply(200, "application/json; charset=utf-8", envelope("200", "成功", api.handle(req)));
        } catch (ApiError e) {
            return new Reply(200, "application/json; charset=utf-8", envelope(String.valueOf(e.getCode()), e.getMessage(), null));
        }
    }

    private static byte[] envelope(String code, String msg, Object result) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("result", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- images and web pages ----

    /**
     * A web page named in some group's data under "pages": {"/page/x.html": {"title":..,"text":..}}.
     */
    private Reply page(StubRequest req) {
        for (String group : GROUPS) {
            JsonObject p = Json.obj(Json.obj(state.data(group), "pages"), req.path());
            if (p.size() > 0) {
                String title = Json.str(p, "title");
                return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + Json.str(p, "text") + "</p></body></html>");
            }
        }
        return Reply.notFound();
    }

    /** A small one-colour PNG (160x100); the colour follows the path, so pictures differ. */
    static byte[] png(String path) {
        int w = 160, h = 100;
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int o = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                rows[o + 1 + x * 3] = (byte) (rgb >> 16);
                rows[o + 2 + x * 3] = (byte) (rgb >> 8);
                rows[o + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Starts the server on the port given (default: a free one) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        // The server thread is a daemon: keep the JVM alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
