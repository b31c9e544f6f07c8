// Stand-in shop server (replaces the real shop server, which cannot be had here): one request as a handler sees it.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The form fields (url-encoded or multipart, plus the query string) and uploaded files of one
 * request to /mobile/&lt;path&gt;, with the shared {@link State}. A missing field reads as "".
 */
public final class Req {
    /** An uploaded multipart file: its field name, file name, content type and bytes. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        public Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** The path after /mobile/, exactly as HttpHelp spells it, e.g. "Login/index". */
    public final String path;
    private final Map<String, List<String>> params;
    private final Map<String, List<Part>> files;
    private final State state;
    String message = "操作成功";

    Req(String path, Map<String, List<String>> params, Map<String, List<Part>> files, State state) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.state = state;
    }

    public State state() {
        return state;
    }

    /** Sets the reply's "message" for a success (default "操作成功"); some screens toast it. */
    public void message(String message) {
        this.message = message;
    }

    /** The field's first value, or "" when it was not sent. */
    public String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
    }

    /** The field's value, or {@code def} when it was not sent or is empty. */
    public String p(String name, String def) {
        String v = p(name);
        return v.isEmpty() ? def : v;
    }

    /** The field as an int, or {@code def} when missing, empty or not a number. */
    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The field as a double, or {@code def} when missing, empty or not a number. */
    public double d(String name, double def) {
        try {
            return Double.parseDouble(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the field was sent with a non-empty value. */
    public boolean has(String name) {
        return !p(name).isEmpty();
    }

    /** The field's value; refuses with {@code message} when it is missing or empty. */
    public String need(String name, String message) throws Refusal {
        String v = p(name);
        if (v.isEmpty()) throw new Refusal(message);
        return v;
    }

    /** Every value sent under the field name (repeated fields), in order. */
    public List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.emptyList() : Collections.unmodifiableList(v);
    }

    /** All fields, first value each. */
    public Map<String, String> params() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : params.keySet()) m.put(k, p(k));
        return m;
    }

    /** The uploaded file of that field, or null when none was sent. */
    public Part file(String name) {
        List<Part> v = files.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every uploaded file, in the order sent. */
    public List<Part> files() {
        List<Part> all = new ArrayList<>();
        for (List<Part> v : files.values()) all.addAll(v);
        return all;
    }

    /** The "page" field, 1 when missing or below 1. */
    public int page() {
        return Math.max(1, i("page", 1));
    }

    /** The "userid" field ("" when logged out). */
    public String userid() {
        return p("userid");
    }

    /** The user named by "userid", or null. The object is the live record in State "users". */
    public JsonObject user() {
        return state.user(userid());
    }

    /** The user named by "userid"; refuses with "请先登录" when there is none. */
    public JsonObject needUser() throws Refusal {
        JsonObject u = user();
        if (u == null) throw new Refusal("请先登录");
        return u;
    }

    @Override
    public String toString() {
        return path + " " + params() + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
