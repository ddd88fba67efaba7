package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's backend (test scope): the server's state, in memory. Each handler group
 * has its own data, loaded at start from the class-path file "stub-&lt;group&gt;.json" (an empty
 * object when there is none); handlers read and change it, so inserts and deletes show in later
 * answers. Side channels hold what the server "sent" elsewhere (e.g. the SMS code per phone), for
 * tests to read.
 */
public class StubState {

    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> channels = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(900000);

    /** Loads "stub-&lt;group&gt;.json" from the class path for each group. */
    public static StubState load(String... groups) {
        StubState state = new StubState();
        for (String group : groups) {
            state.data.put(group, read("stub-" + group + ".json"));
        }
        return state;
    }

    private static JsonObject read(String resource) {
        InputStream in = StubState.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return new JsonObject();
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The data of a group (e.g. "home"), live: changes stay for later requests. */
    public JsonObject data(String group) {
        return data.computeIfAbsent(group, g -> new JsonObject());
    }

    /**
     * A named side channel, created on first use: e.g. channel("sms") maps a phone to the last code
     * sent to it.
     */
    public Map<String, String> channel(String name) {
        return channels.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    /** A new id for an inserted record. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- users (kept in the "home" data, "users") ----

    /** Every user: {userId, phone, nickName, avatar, token, password (SHA1 of MD5, lower hex), ...}. */
    public JsonArray users() {
        return Json.arr(data("home"), "users");
    }

    /** The user whose field has this value (e.g. "token", "userId", "phone"), or null. */
    public JsonObject user(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return Json.find(users(), field, value);
    }

    /**
     * The user a request is made for: by "joyer_token", else "token", else "userId". Without a
     * known user the request fails with code 1000 (the app logs out on 1000).
     */
    public JsonObject requireUser(StubRequest req) {
        JsonObject u = user("token", req.first("joyer_token", "token"));
        if (u == null) {
            u = user("userId", req.str("userId"));
        }
        if (u == null) {
            throw new ApiError(1000, "登录已失效，请重新登录");
        }
        return u;
    }

    @Override
    public String toString() {
        JsonObject all = new JsonObject();
        for (Map.Entry<String, JsonObject> e : data.entrySet()) {
            all.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Map<String, String>> e : channels.entrySet()) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, String> v : e.getValue().entrySet()) {
                c.addProperty(v.getKey(), v.getValue());
            }
            all.add("channel:" + e.getKey(), c);
        }
        return all.toString();
    }
}
