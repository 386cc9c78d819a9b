// Stand-in for the club's web API (ApiUrl's Website_name), which can't be had here: a small
// working server on the JDK's HttpServer. It answers the forms the app posts at the paths ApiUrl
// names, keeps its state in memory (seeded from stubs/data/seed.json) and does the real work.
// Each area of the API registers its paths in its own class (UserApi, ...).
package com.pririvex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    /** Answers one request: a JSONObject or JSONArray (JSON), a String (an HTML page) or a Reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A body with its own content type, such as a file. */
    public static class Reply {
        final String type;
        final byte[] body;

        public Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its form fields (url-encoded, multipart, the query or "&name=value" the app
     *  writes straight after the path of its pages) and uploaded files. */
    public class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            String[] raw = exchange.getRequestURI().getRawPath().split("&", 2);
            path = URLDecoder.decode(raw[0], StandardCharsets.UTF_8);
            parseQuery(raw.length > 1 ? raw[1] : null);
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The user whose username and password (or the password token Login handed out) came. */
        public JSONObject user() throws JSONException {
            JSONObject user = userByName(param("username"));
            if (user == null) {
                return null;
            }
            String password = user.optString("password");
            String given = param("password");
            return given.equals(password) || given.equals(md5(password)) ? user : null;
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.put(name, bytes);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8).trim());
                }
            }
        }

        private String attribute(String headers, String key) {
            int at = headers.indexOf(" " + key + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + key + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }
    }

    public final JSONObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> texted = new HashMap<>();
    private final HttpServer server;

    public ApiServer(int port) throws Exception {
        data = new JSONObject(new String(resource("/seed.json"), StandardCharsets.UTF_8));
        UserApi.register(this);
        HomeworkApi.register(this);
        PayApi.register(this);
        TextbookApi.register(this);
        RoleApi.register(this);
        ScoreApi.register(this);
        RaceApi.register(this);
        MessageApi.register(this);
        SupportApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The SMS gateway's stand-in: prints the text and keeps the last code sent to a mobile. */
    public String text(String mobile, String code) {
        System.out.println("SMS to " + mobile + ": " + code);
        texted.put(mobile, code);
        return code;
    }

    public String textedCode(String mobile) {
        return texted.get(mobile);
    }

    public JSONObject userByName(String username) throws JSONException {
        return find(data.getJSONArray("users"), "username", username);
    }

    /** The first object of the array whose key holds this value, or null. */
    public static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    public static JSONObject result(boolean success, String message) throws JSONException {
        return new JSONObject().put("success", String.valueOf(success)).put("message", message);
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of stubs/data, which is on the class path. */
    static byte[] resource(String path) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(path)) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Call call = new Call(exchange);
            Handler handler = routes.get(call.path);
            if (handler == null) {
                status = 404;
                answer = "not found";
            } else {
                synchronized (this) {
                    answer = handler.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = String.valueOf(e);
        }
        Reply reply = answer instanceof Reply ? (Reply) answer
                : answer instanceof String ? new Reply("text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8))
                : new Reply("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
