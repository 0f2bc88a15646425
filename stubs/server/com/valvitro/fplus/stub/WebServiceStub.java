/*
 * Stand-in for the company's web service (https://<server>/BCWEB_SERVICES/*.aspx), which can't be had here.
 * It keeps the server's tables in memory, loaded at start from a data folder of JSON arrays (one file a table,
 * stubs/data by default), and answers the endpoints that the app's jobs reach (registered in Endpoints) from
 * those tables and the request's form fields. Written for this build from the app's own callers.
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
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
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
}
