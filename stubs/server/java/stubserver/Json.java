package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (test scope): small helpers for reading and paging the JSON
 * state.
 */
public final class Json {

    private Json() {
    }

    /** A field as text; "" when it is absent or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number; def when it is absent or not a number. */
    public static double num(JsonObject o, String name, double def) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An array field; an empty array when it is absent (it is then added, so inserts stick). */
    public static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** An object field; an empty object when it is absent. */
    public static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An object of one field: {"name": value}, e.g. a key object {"key": "南"}. */
    public static JsonObject of(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** An object of one field: {"name": value}. */
    public static JsonObject of(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    /** An object of one array field: {"name": [items]}, e.g. a list answer {"list": [...]}. */
    public static JsonObject of(String name, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return of(name, a);
    }

    /** The objects of an array, as a list (changing the list does not change the array). */
    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first object of the array whose field has this value, or null. */
    public static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    /** Page pageNo (from 1) of pageSize items; a page before 1 counts as 1, past the end is empty. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        if (pageSize <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }
}
