// Stands in for the app's backend (which can't be had): a small HTTP server on 127.0.0.1 (port 20001 by default)
// that answers every path the app calls (see Api), keeps its state in memory (Db, seeded from seed.json)
// and serves seed images (static/ next to this class) and uploaded files back by GET.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request is parsed into an Api.Req, with query parameters first and then url-encoded or
 * multipart body fields, which overwrite query values of the same name; a multipart part with a
 * filename becomes the request's single file. A GET under /hn/ or /upload/ returns bytes from
 * db.files or from the classpath under static, and gives 404 when neither has them. Every other
 * path resolves the session member and goes to Api, inside the class lock that reset, db and
 * smsCode also hold. Api's String result is sent as HTML, null as a JSON 404, any other result as
 * JSON, and a RuntimeException as a JSON 500.
 */
public class BackendServer {
    private static Db db = new Db();
    private final HttpServer http;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        h.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        h.start();
        return new BackendServer(h);
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every change (sessions, uploads, reports, ...) and reloads the seed. */
    public static synchronized void reset() {
        db = new Db();
    }

    /** The current state, for tests that check what the server now holds. */
    public static synchronized Db db() {
        return db;
    }

    /** The last SMS code sent to this phone (there is no SMS gateway; it is also printed). */
    public static synchronized String smsCode(String phone) {
        return db.smsCodes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20001;
        start(port);
        start(port + 1); // the share pages the app links on 20002
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port + " and :" + (port + 1));
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Api.Req r = new Api.Req();
            r.path = path;
            form(ex.getRequestURI().getRawQuery(), r.p);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct, r);
            else form(new String(body, StandardCharsets.UTF_8), r.p);
            Object out;
            synchronized (BackendServer.class) {
                if ((path.startsWith("/hn/") || path.startsWith("/upload/")) && "GET".equals(ex.getRequestMethod())) {
                    byte[] data = db.files.get(path);
                    if (data == null) data = resource("static" + path);
                    String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
                    send(ex, data == null ? 404 : 200, type, data == null ? new byte[0] : data);
                    return;
                }
                r.me = member(ex);
                out = new Api(db).handle(r);
            }
            if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
            if (out instanceof String) send(ex, 200, "text/html; charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else if (out == null) send(ex, 404, "application/json; charset=UTF-8", Api.err("404", "no such path: " + path).toString().getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8", Api.err("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The session member: from the token header, or from any JSESSIONID in any Cookie header. */
    private static JsonObject member(HttpExchange ex) {
        Integer id = db.sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) for (String c : cookies) for (String part : c.split("[;,]")) {
            part = part.trim();
            if (id == null && part.startsWith("JSESSIONID=")) id = db.sessions.get(part.substring(11));
        }
        return id == null ? null : db.byId("members", id);
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String ct, Api.Req r) {
        String b = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes match
        int pos = s.indexOf(b);
        while (pos >= 0 && !s.startsWith("--", pos + b.length())) {
            int head = s.indexOf("\r\n\r\n", pos);
            int next = head < 0 ? -1 : s.indexOf("\r\n" + b, head + 4);
            if (next < 0) break;
            String h = s.substring(pos, head);
            byte[] data = Arrays.copyOfRange(body, head + 4, next);
            Matcher n = NAME.matcher(h), f = FILE.matcher(h);
            if (f.find()) {
                r.file = data;
                r.fileName = f.group(1);
            } else if (n.find()) r.p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        return in == null ? null : readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream os = ex.getResponseBody();
        os.write(data);
        os.close();
    }
}
