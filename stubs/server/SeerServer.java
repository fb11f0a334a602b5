package server;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Seer's own PHP backend (not available here): a small JDK-only HTTP server that serves the
 * paths the app calls, keeps what it is sent in memory (uploaded images in a folder) and answers from it.
 * Usage: java server.SeerServer PORT [IMAGES_DIR]. Each area of the app registers its paths in its own file.
 */
public class SeerServer {

    /** One path: answers a parsed form with the body text (JSON as the app reads it). */
    public interface Route {
        String handle(Form form) throws Exception;
    }

    /** Form fields of a POST (urlencoded or multipart) plus the query string; uploaded files by field name. */
    public static class Form {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String name) {
            return fields.getOrDefault(name, "");
        }

        public double num(String name) {
            try {
                return Double.parseDouble(get(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final File images;
    private final HttpServer http;

    public SeerServer(int port, File images) throws IOException {
        this.images = images;
        images.mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        registerPaths();
    }

    /** Every area of the app adds its paths here. */
    private void registerPaths() {
        CityPaths.register(this);
        TechPaths.register(this);
        ProfilePaths.register(this);
        MapPaths.register(this);
        ChatPaths.register(this);
    }

    public SeerServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's seer.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Stores an uploaded image under images/<path>, from where GET serves it back. */
    public void saveImage(String path, byte[] data) throws IOException {
        File file = new File(images, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public void deleteImage(String path) {
        new File(images, path).delete();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        int status = 200;
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            Route route = routes.get(path);
            if (route != null) {
                Form form = new Form();
                parseUrlEncoded(exchange.getRequestURI().getRawQuery(), form);
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), form);
                } else {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
                }
                answer = route.handle(form).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("images/") && new File(images, path.substring(7)).isFile()) {
                answer = Files.readAllBytes(new File(images, path.substring(7)).toPath());
                type = "image/jpeg";
            } else {
                status = 404;
                answer = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Form form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.fields.put(name, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Form form) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) {
            starts.add(i);
        }
        for (int k = 0; k + 1 < starts.size(); k++) {
            int from = starts.get(k) + delimiter.length + 2;
            int to = starts.get(k + 1) - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd < 0 || headerEnd > to) {
                continue;
            }
            String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, to);
            if (attribute(headers, "filename") != null) {
                form.files.put(name, content);
                form.fields.put(name, attribute(headers, "filename"));
            } else {
                form.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A JSON string literal. */
    public static String quote(Object value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }

    /** One JSON object from key/value pairs, every value written as a string (the app reads them with getString). */
    public static String object(Object... keyValues) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            out.append(i == 0 ? "" : ",").append(quote(keyValues[i])).append(':').append(quote(keyValues[i + 1]));
        }
        return out.append('}').toString();
    }

    /** A JSON array of already written objects. */
    public static String array(List<String> objects) {
        return "[" + String.join(",", objects) + "]";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File images = new File(args.length > 1 ? args[1] : "target/server-images");
        SeerServer server = new SeerServer(port, images).start();
        System.out.println("Seer server stand-in on " + server.baseUrl());
    }
}
