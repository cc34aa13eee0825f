package travelbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

/** Small helpers to read request JSON and to build answers. */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        return JsonParser.parseString(text);
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add((String) keyValues[i], of(keyValues[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(of(item));
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) a.add(of(item));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), of(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** The element at a dotted path ("rates.deal.currencyCode"), or null. */
    static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    static String string(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String string(JsonObject o, String path, String def) {
        String v = string(o, path);
        return v == null || v.isEmpty() ? def : v;
    }

    static double number(JsonObject o, String path, double def) {
        JsonElement e = get(o, path);
        try {
            return e == null ? def : e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static int integer(JsonObject o, String path, int def) {
        return (int) number(o, path, def);
    }

    static boolean bool(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static JsonObject object(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The first string of a field that is either a string or a list of strings. */
    static String first(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null) return null;
        if (e.isJsonArray()) return e.getAsJsonArray().size() == 0 || e.getAsJsonArray().get(0).isJsonNull() ? null : e.getAsJsonArray().get(0).getAsString();
        return e.getAsString();
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }
}
