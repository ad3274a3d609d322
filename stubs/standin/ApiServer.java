// Stand-in for the shop's API server (can't be had): a small in-memory server on 127.0.0.1 at a free port,
// started by the tests and the start command; it answers each endpoint the app calls with the app's JSON envelope.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** An endpoint: answers the request's `result`, or throws Fail for a success:false answer. */
    public interface Endpoint {
        Object handle(Request request) throws Fail;
    }

    public static class Fail extends Exception {
        public String code = "1";

        public Fail(String message) {
            super(message);
        }
    }

    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        /** A required parameter: missing or empty answers success:false. */
        public String need(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail("缺少参数: " + name);
            }
            return value;
        }

        /** The signed-in user named by user_token. */
        public JSONObject user() throws Fail {
            JSONObject user = USERS_BY_TOKEN.get(params.get("user_token"));
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }
    }

    static final Map<String, Endpoint> ROUTES = new HashMap<>();
    /** Users by user_token, and by email / nickname. */
    public static final Map<String, JSONObject> USERS_BY_TOKEN = new HashMap<>();
    public static final Map<String, JSONObject> USERS = new HashMap<>();
    /** Shared lists that the areas' endpoints create and list back, by name. */
    static final Map<String, java.util.List<JSONObject>> TABLES = new HashMap<>();
    static final AtomicInteger IDS = new AtomicInteger(1000);
    /** Uploaded files by path: a GET of the server's base URL + path answers their bytes. */
    static final Map<String, byte[]> FILES = new HashMap<>();
    /** No answer carries a user's password. */
    private static final PropertyFilter NO_PASSWORD = (object, name, value) -> !"password".equals(name);
    private static HttpServer server;
    private static String base;

    public static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    public static synchronized java.util.List<JSONObject> table(String name) {
        return TABLES.computeIfAbsent(name, key -> new java.util.ArrayList<>());
    }

    /** The row of a table whose `key` equals value, or Fail. */
    public static JSONObject find(String name, String key, String value) throws Fail {
        for (JSONObject row : table(name)) {
            if (String.valueOf(row.get(key)).equals(value)) {
                return row;
            }
        }
        throw new Fail("记录不存在: " + value);
    }

    public static void route(String path, Endpoint endpoint) {
        ROUTES.put(path, endpoint);
    }

    /** Keeps an uploaded file; answers the URL that serves it. */
    static synchronized String keep(String path, byte[] bytes) {
        FILES.put(path, bytes);
        return base + path;
    }

    /** Starts the server once and points the app's RequestTasks at it; returns its base URL. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            CoreApi.register();
            DaigouApi.register();
            DaishouApi.register();
            ZhuanyunApi.register();
            PinyouApi.register();
            AccountApi.register();
            ChongzhiApi.register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::serve);
            server.start();
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RequestTasks.requestDomain = base + "apiv3/";
        RequestTasks.h5Domain = base + "h5/";
        return base;
    }

    private static void serve(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] out = file(path.substring(1));
        String type = "image/jpeg";
        if (out == null && path.startsWith("/h5/")) {
            out = page(path.substring(1), parse(exchange, body)).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (out == null) {
            out = answer(path.replaceFirst("^/apiv3/", ""), parse(exchange, body)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Calls an endpoint in-process (for tests' set-up): name/value pairs. */
    public static String call(String path, String... nameValues) {
        Request request = new Request();
        for (int i = 0; i < nameValues.length; i += 2) {
            request.params.put(nameValues[i], nameValues[i + 1]);
        }
        return answer(path, request);
    }

    static synchronized String answer(String path, Request request) {
        JSONObject json = new JSONObject();
        Endpoint endpoint = ROUTES.get(path);
        try {
            if (endpoint == null) {
                throw new Fail("未知接口: " + path);
            }
            json.put("result", endpoint.handle(request));
            json.put("success", "true");
        } catch (Fail fail) {
            json.put("success", "false");
            json.put("error", fail.code);
            json.put("error_msg", fail.getMessage());
        }
        return JSON.toJSONString(json, NO_PASSWORD);
    }

    private static synchronized byte[] file(String path) {
        return FILES.get(path);
    }

    /** An H5 page: the body of the page routed at its path (a failure's message), else a plain page named by the path. */
    static synchronized String page(String path, Request request) {
        Endpoint endpoint = ROUTES.get(path);
        String body;
        try {
            body = endpoint == null ? "<h1>" + path.substring(3) + "</h1>" : String.valueOf(endpoint.handle(request));
        } catch (Fail fail) {
            body = "<p>" + fail.getMessage() + "</p>";
        }
        return "<html><body>" + body + "</body></html>";
    }

    private static Request parse(HttpExchange exchange, byte[] body) {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        return request;
    }

    private static void parseForm(String text, Request request) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.params.merge(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
