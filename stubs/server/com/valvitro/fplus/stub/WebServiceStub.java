/*
 * Stand-in for the company's web service (https://<server>/BCWEB_SERVICES/*.aspx), which can't be had here.
 * It keeps the server's tables in memory, loaded at start from a data folder of JSON arrays (one file a table,
 * stubs/data by default), and answers the endpoints that the app's jobs reach (registered in Endpoints) from
 * those tables and the request's form fields (urlencoded, or multipart/form-data for the image upload, whose file
 * parts are kept in files()). approve(...) stands in for the back office. Written for this build from the app's own
 * callers.
 */
package com.valvitro.fplus.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebServiceStub {

    /** One endpoint: the request's form fields in, the rows of the JSON array out. */
    public interface Endpoint {
        List<Map<String, Object>> reply(Map<String, String> params) throws Exception;
    }

    public static final String PATH = "/BCWEB_SERVICES/";
    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;

    public WebServiceStub(File dataDir) throws IOException {
        load(dataDir);
        Endpoints.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Replaces every table with the data folder's. */
    public synchronized void load(File dataDir) throws IOException {
        tables.clear();
        for (File f : dataDir.listFiles((dir, name) -> name.endsWith(".json"))) {
            List<Map<String, Object>> rows = gson.fromJson(Files.readString(f.toPath(), StandardCharsets.UTF_8),
                    new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
            tables.put(f.getName().substring(0, f.getName().length() - 5), rows);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of a server table (created empty when the data folder has none). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public void serve(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Files uploaded as multipart parts, by file name (the part's form field carries the file name). */
    public synchronized Map<String, byte[]> files() {
        return files;
    }

    /**
     * The back office approves a withdraw ("Withdraws") or transfer ("Transfer") document: it now awaits receipt
     * (รอรับสินค้า) and its details are approved in full. An old-style withdraw request ("Withdraw", by RequestNo)
     * takes status "2" (รอสินค้า), each line's qty_accept its qty_withdraw. Returns false when the document is unknown.
     */
    public synchronized boolean approve(String table, String docNo) {
        return Endpoints.approve(this, table, docNo);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length()).replace(".aspx", "");
        Endpoint endpoint = endpoints.get(name);
        byte[] body;
        int status = 200;
        try {
            if (endpoint == null) {
                status = 404;
                body = ("no such service: " + name).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    parseMultipart(bytes, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), params);
                } else {
                    parseForm(new String(bytes, StandardCharsets.UTF_8), params);
                }
                List<Map<String, Object>> rows;
                synchronized (this) {
                    rows = endpoint.reply(params);
                }
                body = gson.toJson(rows).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary: text parts become form fields, file parts go to files(). */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes are byte offsets
        String delimiter = "--" + boundary;
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int start = at + delimiter.length();
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            int split = text.indexOf("\r\n\r\n", start);
            if (split > 0 && split < next) {
                String headers = text.substring(start, split);
                int end = next - (text.startsWith("\r\n", next - 2) ? 2 : 0);
                byte[] content = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end));
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (name != null && fileName != null) {
                    synchronized (this) {
                        files.put(fileName, content);
                    }
                    params.put(name, fileName);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
