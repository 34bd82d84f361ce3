// Stands in for the app's backend (which can't be had): the in-memory state of the backend stand-in,
// loaded from seed.json next to this class and changed by the calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Db {
    final JsonObject root;
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsExpiry = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    Db() {
        root = new JsonParser().parse(new InputStreamReader(
                Db.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray arr(String coll) {
        if (!root.has(coll)) root.add(coll, new JsonArray());
        return root.getAsJsonArray(coll);
    }

    public List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    public List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(coll)) if (s(o, field).equals(value)) l.add(o);
        return l;
    }

    public JsonObject get(String coll, String field, String value) {
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject byId(String coll, int id) {
        return get(coll, "id", "" + id);
    }

    JsonObject add(String coll, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(coll)) max = Math.max(max, i(x, "id"));
        o.addProperty("id", max + 1);
        arr(coll).add(o);
        return o;
    }

    /** Sets of "memberId:itemId" keys (likes and collects). */
    public boolean has(String set, String key) {
        return arr(set).contains(new JsonPrimitive(key));
    }

    boolean toggle(String set, String key) {
        if (has(set, key)) { arr(set).remove(new JsonPrimitive(key)); return false; }
        arr(set).add(key);
        return true;
    }

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String f) {
        return (int) d(s(o, f));
    }

    static double d(String v) {
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static final String FMT = "yyyy-MM-dd HH:mm:ss";

    static String fmt(long ms) {
        return new SimpleDateFormat(FMT).format(new Date(ms));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static long time(String v) {
        try { return new SimpleDateFormat(FMT).parse(v).getTime(); } catch (ParseException e) { return 0; }
    }
}
