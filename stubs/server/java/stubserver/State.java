// Stand-in shop server (replaces the real shop server, which cannot be had here): all data, kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Everything the stand-in server knows: named collections of JSON objects ("users", "goods",
 * "orders", ...), seeded at start from every {@code stubserver/*.json} resource and then changed by
 * the requests. A seed file is one JSON object: each key holding an array is a collection (arrays of
 * the same name in several files are concatenated, files in name order); any other value is kept as
 * a single named value ({@link #value}). {@link #reset()} drops every change and reloads the seeds.
 * The records are live: change a returned JsonObject and the change stays.
 */
public final class State {
    static final Gson GSON = new Gson();
    /** How long an SMS captcha stays valid, in seconds. */
    static final long SMS_VALID_SECONDS = 5 * 60;

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonElement> values = new LinkedHashMap<>();
    private final Map<String, Req.Part> uploads = new LinkedHashMap<>();
    private final Random random = new Random();

    State() {
        reset();
    }

    /** Drops all state and loads the seed files again. */
    public synchronized void reset() {
        collections.clear();
        values.clear();
        uploads.clear();
        for (String name : seedNames()) {
            String res = "stubserver/" + name;
            try (InputStream in = State.class.getClassLoader().getResourceAsStream(res)) {
                if (in == null) continue;
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                    if (seed.has("seed_day")) toToday(seed, java.time.temporal.ChronoUnit.DAYS.between(
                            java.time.LocalDate.parse(seed.get("seed_day").getAsString()), java.time.LocalDate.now()));
                    for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                        if (e.getValue().isJsonArray()) {
                            List<JsonObject> list = list(e.getKey());
                            for (JsonElement item : e.getValue().getAsJsonArray()) {
                                if (!item.isJsonObject())
                                    throw new IllegalStateException(res + ": \"" + e.getKey() + "\" holds a non-object: " + item);
                                list.add(item.getAsJsonObject());
                            }
                        } else {
                            values.put(e.getKey(), e.getValue());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("stand-in server: cannot load seed " + res + ": " + e, e);
            }
        }
    }

    /**
     * A seed file with a value "seed_day" ("yyyy-MM-dd") was written as seen on that day: each of
     * its dates moves by the days from then to today, so "today" and "this month" stay the same
     * for the records: stamps in seconds under keys ending in "time" or "date", texts
     * "yyyy-MM-dd[ HH:mm:ss]" and {y, m, d} objects.
     */
    private static void toToday(JsonElement e, long days) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement x = a.get(i);
                if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isString()) a.set(i, moved(x.getAsString(), days));
                else toToday(x, days);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 3 && o.has("y") && o.has("m") && o.has("d")) {
                java.time.LocalDate d = java.time.LocalDate.of(num(o, "y"), num(o, "m"), num(o, "d")).plusDays(days);
                o.addProperty("y", d.getYear());
                o.addProperty("m", d.getMonthValue());
                o.addProperty("d", d.getDayOfMonth());
                return;
            }
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                JsonElement x = f.getValue();
                if (!x.isJsonPrimitive()) {
                    toToday(x, days);
                } else if (x.getAsJsonPrimitive().isString()) {
                    f.setValue(moved(x.getAsString(), days));
                } else if (x.getAsJsonPrimitive().isNumber() && x.getAsLong() > 100000000L
                        && (f.getKey().endsWith("time") || f.getKey().endsWith("date"))) {
                    java.time.ZoneId zone = java.time.ZoneId.systemDefault();
                    f.setValue(new JsonPrimitive(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(
                            x.getAsLong()), zone).plusDays(days).atZone(zone).toEpochSecond()));
                }
            }
        }
    }

    private static JsonElement moved(String text, long days) {
        if (text.matches("\\d{4}-\\d{2}-\\d{2}"))
            return new JsonPrimitive(java.time.LocalDate.parse(text).plusDays(days).toString());
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        if (text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"))
            return new JsonPrimitive(java.time.LocalDateTime.parse(text, f).plusDays(days).format(f));
        return new JsonPrimitive(text);
    }

    /** Names of the *.json files under stubserver/ on the class path (directories and jars), sorted. */
    private static List<String> seedNames() {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> dirs = State.class.getClassLoader().getResources("stubserver");
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) for (String f : files) if (f.endsWith(".json")) names.add(f);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            String n = en.nextElement().getName();
                            if (n.startsWith("stubserver/") && n.endsWith(".json") && n.indexOf('/', 11) < 0)
                                names.add(n.substring(11));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("stand-in server: cannot list seed files: " + e, e);
        }
        return new ArrayList<>(names);
    }

    // ---- collections ------------------------------------------------------------------------

    /** The live, mutable list of a collection (created empty when unknown). */
    public List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The first record whose {@code key} equals {@code value} (compared as text), or null. */
    public JsonObject find(String collection, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject o : list(collection)) if (str(o, key).equals(v)) return o;
        return null;
    }

    /** The records whose {@code key} equals {@code value} (compared as text), in order; a new list. */
    public List<JsonObject> where(String collection, String key, Object value) {
        String v = String.valueOf(value);
        return where(collection, o -> str(o, key).equals(v));
    }

    /** The records that pass the test, in order; a new list. */
    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) if (test.test(o)) out.add(o);
        return out;
    }

    /** Appends the record to the collection and returns it. */
    public JsonObject add(String collection, JsonObject record) {
        list(collection).add(record);
        return record;
    }

    /** Removes the records that pass the test; returns how many went. */
    public int remove(String collection, Predicate<JsonObject> test) {
        List<JsonObject> list = list(collection);
        int before = list.size();
        list.removeIf(test);
        return before - list.size();
    }

    /** One more than the largest numeric {@code key} in the collection (1 when there is none). */
    public int nextId(String collection, String key) {
        long max = 0;
        for (JsonObject o : list(collection)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return (int) max + 1;
    }

    /** A seed value that is not an array (e.g. a settings object), or null. */
    public JsonElement value(String key) {
        return values.get(key);
    }

    /** A seed value that is an object, or an empty object. */
    public JsonObject object(String key) {
        JsonElement v = values.get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    // ---- users ------------------------------------------------------------------------------

    /** The user record ("users") with this userid, or null (also for ""). */
    public JsonObject user(String userid) {
        if (userid == null || userid.isEmpty()) return null;
        return find("users", "userid", userid);
    }

    /** The user record registered with this phone number, or null. */
    public JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        return find("users", "phone", phone);
    }

    // ---- SMS captchas (the stand-in is the SMS gateway too) -----------------------------------

    /** Makes a 6-digit code for the phone, logs it as "[sms] phone code" and keeps it. */
    public String sendSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        add("sms", obj("phone", phone, "code", code, "type", type, "time", now(), "used", false));
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** The latest code sent to the phone (used or not), or null. */
    public String lastSms(String phone) {
        List<JsonObject> sent = where("sms", "phone", phone);
        return sent.isEmpty() ? null : str(sent.get(sent.size() - 1), "code");
    }

    /**
     * Uses up the phone's latest code: refuses when none was sent, when it does not match, when it
     * was already used or when it is older than 5 minutes.
     */
    public void takeSms(String phone, String code) throws Refusal {
        List<JsonObject> sent = where("sms", "phone", phone);
        if (code == null || code.isEmpty()) throw new Refusal("请输入验证码");
        if (sent.isEmpty()) throw new Refusal("请先获取验证码");
        JsonObject last = sent.get(sent.size() - 1);
        if (!str(last, "code").equals(code)) throw new Refusal("验证码错误");
        if (last.get("used").getAsBoolean()) throw new Refusal("验证码已失效，请重新获取");
        if (now() - last.get("time").getAsLong() > SMS_VALID_SECONDS) throw new Refusal("验证码已过期，请重新获取");
        last.addProperty("used", true);
    }

    // ---- uploads -----------------------------------------------------------------------------

    /**
     * Keeps an uploaded file and returns the URL it is served at (through the proxy, so Glide can
     * show it): http://api.shop.example/upload/&lt;n&gt;_&lt;file name&gt;.
     */
    public String saveUpload(Req.Part part) {
        String safe = (part.filename == null || part.filename.isEmpty() ? "file" : part.filename)
                .replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (uploads.size() + 1) + "_" + safe;
        uploads.put(key, part);
        return "http://api.shop.example/upload/" + key;
    }

    /** An uploaded file by the last part of its URL, or null. */
    public Req.Part upload(String key) {
        return uploads.get(key);
    }

    // ---- paging, time, JSON helpers ------------------------------------------------------------

    /** Page {@code page} (1-based) of 10 items; empty past the end. */
    public static <T> List<T> page(List<T> list, int page) {
        return page(list, page, 10);
    }

    /** Page {@code page} (1-based) of {@code size} items; empty past the end. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        if (size <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Now, in seconds since 1970 (the unit of the app's *_addtime / *_time stamps). */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in seconds. */
    public static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** "yyyy-MM-dd" of a time in seconds. */
    public static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String nowText() {
        return time(now());
    }

    /** A money amount as the app shows it: "12.50". */
    public static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** The field as text: "" when missing or null, the text of a primitive, JSON for the rest. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as an int (numbers or numeric text), 0 when missing or not a number. */
    public static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The field as a double (numbers or numeric text), 0 when missing or not a number. */
    public static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds an object from key, value pairs; values go through Gson (JsonElements stay as they are). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            o.add(String.valueOf(keyValues[i]), json(keyValues[i + 1]));
        return o;
    }

    /** A JSON array of the items (each through Gson). */
    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    /** Any value as a JsonElement: JsonElements as they are, null as JSON null, the rest through Gson. */
    public static JsonElement json(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A deep copy of a record, to change a reply without changing the state. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
