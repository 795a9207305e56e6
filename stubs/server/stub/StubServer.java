/*
 * Stand-in for the app's servers (all the *.example hosts): one JDK HTTP server on port 80 of the
 * address that the hosts file (-Djdk.net.hosts.file, stubs/hosts) gives those hosts. It keeps its
 * state in memory, seeded from the tables in stubs/data/*.json (one file an area), and routes by path; each area of the app adds
 * its paths in a XxxRoutes class of this package, registered in the static block below.
 * Run it by itself with: java -cp <test classpath> stub.StubServer
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One request: its host, path, JSON body (or form/query fields), and the data it may change. */
    public static class Req {
        public String host;
        public String path;
        public JSONObject body;
        public JSONObject db;

        public int integer(String key, int dflt) {
            Integer v = body.getInteger(key);
            return v == null ? dflt : v;
        }

        public String string(String key) {
            return body.getString(key);
        }
    }

    /** A path's handler: returns a bean, map or JSONObject (sent as JSON), a String, or byte[] (sent as is). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static JSONObject db;

    static {
        // Each area's routes; a route keyed "host/path" wins over one keyed "/path".
        LoginRoutes.register();
        MainRoutes.register();
        MoreRoutes.register();
        CensusRoutes.register();
        ExamRoutes.register();
        CourseRoutes.register();
        MeetRoutes.register();
    }

    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** Starts the server once per JVM; later calls only return. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) {
            return;
        }
        // Robolectric loads these classes once for each sandbox (test configuration) of the JVM:
        // the server of another sandbox gives up the ports to this one.
        Object previous = System.getProperties().get("stub.server.stop");
        if (previous instanceof Runnable) {
            ((Runnable) previous).run();
        }
        reset();
        server = HttpServer.create(new InetSocketAddress(address(), Integer.getInteger("stub.port", 80)), 50);
        server.createContext("/", StubServer::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        HttpServer tls = TlsServer.start(address(), StubServer::serve);
        System.getProperties().put("stub.server.stop", (Runnable) () -> {
            synchronized (StubServer.class) {
                server.stop(0);
                tls.stop(0);
                server = null;
            }
        });
    }

    /** Reloads the seed data (every stubs/data/*.json, their tables side by side), dropping every write made since. */
    public static synchronized void reset() throws IOException {
        db = new JSONObject();
        File[] files = new File(stubsDir(), "data").listFiles((dir, name) -> name.endsWith(".json"));
        for (File f : files) {
            db.putAll(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
    }

    public static JSONObject db() {
        return db;
    }

    static File stubsDir() {
        String hosts = System.getProperty("jdk.net.hosts.file", "stubs/hosts");
        return new File(hosts).getAbsoluteFile().getParentFile();
    }

    /** The address that the hosts file gives the placeholder hosts (127.0.0.1 unless it says otherwise). */
    private static String address() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).isFile()) {
            for (String line : Files.readAllLines(new File(hosts).toPath())) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length > 1 && !parts[0].startsWith("#")) {
                    return parts[0];
                }
            }
        }
        return "127.0.0.1";
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        req.path = ex.getRequestURI().getPath();
        req.body = new JSONObject();
        parseForm(ex.getRequestURI().getRawQuery(), req.body);
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            req.body.putAll(JSON.parseObject(text));
        } else {
            parseForm(text, req.body);
        }
        Route route = ROUTES.get(req.host + req.path);
        if (route == null) {
            route = ROUTES.get(req.path);
        }
        if (route == null && req.path.matches(".+\\.(jpg|png)") && named(req.path)) {
            route = r -> Files.readAllBytes(new File(stubsDir(), "data/files/placeholder.png").toPath());
        }
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (route == null) {
            status = 404;
            out = ("{\"result\":0,\"msg\":\"no such path: " + req.path + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                Object answer;
                synchronized (StubServer.class) {
                    req.db = db;
                    answer = route.handle(req);
                }
                if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    type = "application/octet-stream";
                } else if (answer instanceof String) {
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                out = ("{\"result\":0,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Whether a row of the data names the path (a picture that a row names answers the placeholder image). */
    private static synchronized boolean named(String path) {
        return JSON.toJSONString(db).contains("\"" + path + "\"");
    }

    private static void parseForm(String form, JSONObject into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    // ---- helpers for the route classes ----

    /** {"result":1,"msg":"success"} plus the given key/value pairs. */
    public static JSONObject ok(Object... pairs) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("result", 1);
        o.put("msg", "success");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    public static JSONObject fail(String msg) {
        JSONObject o = ok("msg", msg);
        o.put("result", 0);
        return o;
    }

    /** The rows of a seed table, or an empty table that is then kept. */
    public static JSONArray table(Req req, String name) {
        JSONArray t = req.db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            req.db.put(name, t);
        }
        return t;
    }

    /** A plain web page of the stub server. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** The largest value of an id field in a table (0 for none): a new row takes the next. */
    static int maxId(JSONArray t, String field) {
        int max = 0;
        for (Object o : t) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max;
    }

    /** The first row of a table whose field equals the value, or null. */
    public static JSONObject find(Req req, String name, String field, Object value) {
        for (Object o : table(req, name)) {
            JSONObject row = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** One page of rows (pageIndex from 1). */
    public static JSONArray page(JSONArray rows, int pageIndex, int pageSize) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stub server on " + address() + ":" + Integer.getInteger("stub.port", 80));
    }
}
