// Part of the backend stand-in (stubs/backend/): one HTTP call to the replaced REST backend, with
// its path, query parameters, JSON body and signed-in member, and the ways to answer it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    /** An error answer in the shape of the app's ApiResponse: message, code, status. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final int code;
        /** The request field the error is about, or null. */
        final String field;

        public ApiError(int status, int code, String message) {
            this(status, code, message, null);
        }

        public ApiError(int status, int code, String message, String field) {
            super(message);
            this.status = status;
            this.code = code;
            this.field = field;
        }
    }

    final HttpExchange exchange;
    public final String method;
    /** The path without its leading slash, e.g. "api/profile/prf::1". */
    public final String path;
    public final String[] segments;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** The signed-in member, or null. */
    public Session member;
    private JsonElement body;
    private boolean bodyRead;

    /** Who a session token belongs to. */
    public record Session(String token, String userId, String profileId) {
    }

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        String p = exchange.getRequestURI().getRawPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        this.path = decode(p);
        this.segments = path.isEmpty() ? new String[0] : path.split("/");
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The segment at index i, or null past the end. */
    public String segment(int i) {
        return i < segments.length ? segments[i] : null;
    }

    public boolean is(String method, int segmentCount) {
        return this.method.equals(method) && segments.length == segmentCount;
    }

    /** The JSON body, or JsonNull when there is none. */
    public JsonElement body() throws IOException {
        if (!bodyRead) {
            bodyRead = true;
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, 400, "The body is no JSON");
            }
        }
        return body;
    }

    public JsonObject bodyObject() throws IOException {
        JsonElement b = body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    /** The string field of the body, or null. */
    public String bodyString(String field) throws IOException {
        JsonElement e = bodyObject().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The member of this call; a call that needs one and has none is refused. */
    public Session requireMember() {
        if (member == null) {
            throw new ApiError(401, 4301, "Not signed in");
        }
        return member;
    }

    public void send(int status, JsonElement json) throws IOException {
        sendBytes(status, "application/json; charset=utf-8", Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public void sendBytes(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    void sendError(ApiError e) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", e.getMessage());
        o.addProperty("code", e.code);
        o.addProperty("status", e.status);
        if (e.field != null) {
            JsonObject error = new JsonObject();
            error.addProperty("field", e.field);
            error.addProperty("message", e.getMessage());
            error.addProperty("code", e.code);
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            o.add("errors", errors);
        }
        send(e.status, o);
    }
}
