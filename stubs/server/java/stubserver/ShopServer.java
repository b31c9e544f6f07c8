// Stand-in shop server (replaces the real shop server, which cannot be had here): the HTTP side and the routing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in shop server: a JDK HttpServer on 127.0.0.1. The app's URLs stay as they are
 * (http://api.shop.example/mobile/...); the JVM's proxy settings send them here, and the path after
 * /mobile/ picks the handler, spelled exactly as HttpHelp spells it ("login/get_captcha",
 * "Login/index"). Every reply is {"code":200,"message":"...","result":...}; a refusal carries another
 * code, its message and "result":"". Contexts besides /mobile/:
 * <ul>
 *   <li>/stub/sms?phone=... the latest captcha sent to the phone (plain text; 404 when none);</li>
 *   <li>/stub/reset reloads the seed data and drops every change;</li>
 *   <li>/stub/data?name=users a collection as JSON (to look at the state);</li>
 *   <li>/upload/... files uploaded through the endpoints ({@link State#saveUpload}).</li>
 * </ul>
 */
public final class ShopServer {
    /** The server's modules, one per part of the app. */
    static Api[] modules() {
        return new Api[]{
                new AccountApi(),
                new OrderApi(),
                new ShoppingApi(),
                new GoodsApi(),
                new StoreApi(),
                new InfoApi(),
                new StudyApi(),
                new MineApi(),
        };
    }

    public static final int DEFAULT_PORT = 18089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static ShopServer running;

    private final State state = new State();
    private final Map<String, Handler> routes = new TreeMap<>();
    private HttpServer http;

    private ShopServer() {
        for (Api api : modules()) api.register(this);
    }

    /** Starts the server on 127.0.0.1:port, once per class loader; later calls return the running one. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (running != null) return running;
        ShopServer s = new ShopServer();
        // the JVM that ran the previous test class may still hold the port for a moment
        for (int tries = 0; s.http == null; tries++) {
            try {
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (tries == 100) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        s.http.createContext("/mobile/", s::serveApi);
        s.http.createContext("/stub/", s::serveControl);
        s.http.createContext("/upload/", s::serveUpload);
        s.http.createContext("/img/", s::serveImage);
        s.http.start();
        running = s;
        System.out.println("[stub] shop server on 127.0.0.1:" + port + ", " + s.routes.size() + " endpoints");
        return s;
    }

    /** The running server of this class loader, or null. */
    public static synchronized ShopServer instance() {
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** Registers the handler of one path under /mobile/ (exact spelling); a path has one handler. */
    public void on(String path, Handler handler) {
        if (routes.putIfAbsent(path, handler) != null)
            throw new IllegalStateException("stand-in server: two handlers for " + path);
    }

    public State state() {
        return state;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- for tests (work from any class loader, e.g. inside Robolectric, by asking over HTTP) ----

    /** The latest captcha the server sent to the phone, or null. */
    public static String smsCode(String phone) {
        String code = control("sms?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8));
        return code == null || code.isEmpty() ? null : code;
    }

    /** Reloads the seed data and drops every change. */
    public static void resetData() {
        control("reset");
    }

    private static String control(String what) {
        int port = Integer.getInteger("http.proxyPort", DEFAULT_PORT);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stub/" + what)
                    .openConnection(Proxy.NO_PROXY);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server not reachable on port " + port + ": " + e, e);
        }
    }

    // ---- /mobile/ --------------------------------------------------------------------------------

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/mobile/".length());
        int code = 200;
        String message;
        JsonElement result;
        try {
            Map<String, List<String>> params = new LinkedHashMap<>();
            Map<String, List<Req.Part>> files = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler h = routes.get(path);
            if (h == null) throw new Refusal(404, "接口不存在: " + path);
            Req r = new Req(path, params, files, state);
            Object out;
            synchronized (state) {
                out = h.handle(r);
            }
            message = r.message;
            result = out == null ? new JsonPrimitive("") : State.json(out);
        } catch (Refusal e) {
            code = e.code;
            message = e.getMessage();
            result = new JsonPrimitive("");
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            message = "服务器错误: " + e;
            result = new JsonPrimitive("");
        }
        System.out.println("[stub] " + path + " -> " + code + (code == 200 ? "" : " " + message));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("result", result);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    // ---- /stub/ and /upload/ ---------------------------------------------------------------------

    private void serveControl(HttpExchange ex) throws IOException {
        String what = ex.getRequestURI().getPath().substring("/stub/".length());
        Map<String, List<String>> q = new LinkedHashMap<>();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), q);
        String text;
        int status = 200;
        synchronized (state) {
            switch (what) {
                case "sms": {
                    String code = state.lastSms(first(q, "phone"));
                    text = code == null ? "" : code;
                    if (code == null) status = 404;
                    break;
                }
                case "reset":
                    state.reset();
                    text = "ok";
                    break;
                case "data": {
                    text = GSON.toJson(State.arr(state.list(first(q, "name"))));
                    break;
                }
                default:
                    status = 404;
                    text = "unknown: " + what + " (sms?phone=, reset, data?name=)";
            }
        }
        send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private void serveUpload(HttpExchange ex) throws IOException {
        Req.Part p;
        synchronized (state) {
            p = state.upload(ex.getRequestURI().getPath().substring("/upload/".length()));
        }
        if (p == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, p.contentType == null ? "application/octet-stream" : p.contentType, p.data);
    }

    /**
     * The seed's pictures (http://api.shop.example/img/NAME.png): the stand-in has no picture files,
     * so each is a plain 64x64 PNG in a colour taken from its name.
     */
    private void serveImage(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(ex.getRequestURI().getPath().hashCode() | 0x808080));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static String first(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- body parsing ----------------------------------------------------------------------------

    private static void parseUrlEncoded(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String contentType, Map<String, List<String>> params,
                                       Map<String, List<Req.Part>> files) throws Refusal {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new Refusal("multipart without boundary");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) return;
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // the CRLF after the boundary
            int end = indexOf(body, next, pos);
            if (end < 0) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (split < 0 || split > end) split = end;
            String headers = new String(body, pos, split - pos, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, Math.min(split + 4, end), end);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase();
                String v = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) {
                    Matcher n = NAME.matcher(v);
                    if (n.find()) name = n.group(1);
                    Matcher f = FILENAME.matcher(v);
                    if (f.find()) filename = f.group(1);
                } else if (h.equals("content-type")) {
                    type = v;
                }
            }
            if (name != null) {
                if (filename != null)
                    files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Req.Part(name, filename, type, data));
                else
                    params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
