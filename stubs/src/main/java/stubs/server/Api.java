// Stands in for nothing by itself: the plumbing shared by the stand-in APIs of StandInServer (routing by
// method and path under the API's prefix, with {name} segments for path parameters, JSON in and out, and error
// bodies in the shape that the app's app.network.ApiErrorMapper reads into
// com.telvania.nssacommons.api.ApiErrorMoshi: type, title, detail).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class Api implements HttpHandler {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * A request to this API; path is relative to the prefix (e.g. "version-status"), params holds the values of
     * the route's {name} segments.
     */
    record Request(String method, String path, HttpExchange exchange, String body, Map<String, String> params) {

        JsonObject json() {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) throw new BadRequest("body", "se esperaba un objeto JSON");
            return element.getAsJsonObject();
        }

        /** A required string member of the JSON body. */
        String string(JsonObject json, String name) {
            JsonElement value = json.get(name);
            if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) throw new BadRequest(name, "falta");
            return value.getAsString();
        }

        /** A required whole-number member of the JSON body. */
        int integer(JsonObject json, String name) {
            JsonElement value = json.get(name);
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                throw new BadRequest(name, "falta un número");
            }
            return value.getAsInt();
        }

        /** A required true/false member of the JSON body. */
        boolean bool(JsonObject json, String name) {
            JsonElement value = json.get(name);
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                throw new BadRequest(name, "falta true o false");
            }
            return value.getAsBoolean();
        }
    }

    /** A JSON body, or (html not null) a web page. */
    record Reply(int status, JsonElement body, String html) {

        static Reply ok(JsonElement body) {
            return new Reply(200, body, null);
        }

        /** 200 without a body (the app's Response<Unit> calls). */
        static Reply ok() {
            return new Reply(200, null, null);
        }

        static Reply page(String html) {
            return new Reply(200, null, html);
        }

        static Reply error(int status, String type, String title, Map<String, String> detail) {
            JsonObject body = new JsonObject();
            body.addProperty("type", type);
            body.addProperty("title", title);
            body.add("detail", GSON.toJsonTree(detail));
            return new Reply(status, body, null);
        }
    }

    interface Route {
        Reply answer(Request request);
    }

    interface SignedInRoute {
        Reply answer(Request request, State.User user);
    }

    /** The route for the user of the request's access token; 401 when it carries none that is valid. */
    final Route signedIn(SignedInRoute route) {
        return request -> {
            String header = request.exchange().getRequestHeaders().getFirst("Authorization");
            String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
            State.User user = state.userOfAccessToken(token);
            if (user == null) {
                return Reply.error(401, "UNAUTHORIZED", "La sesión no es válida o expiró",
                        Map.of("Authorization", token == null ? "falta" : "token inválido o expirado"));
            }
            return route.answer(request, user);
        };
    }

    /** The query parameters of the request, decoded; a parameter without value maps to "". */
    static Map<String, String> query(Request request) {
        return form(request.exchange().getRequestURI().getRawQuery());
    }

    /** name=value pairs joined by "&" (a query, or a form's body), decoded; a name without value maps to "". */
    static Map<String, String> form(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /** Thrown by a route for a request it cannot read; answered with 400. */
    static final class BadRequest extends RuntimeException {
        final String field;

        BadRequest(String field, String message) {
            super(message);
            this.field = field;
        }
    }

    final String prefix;
    final State state;
    private final Map<String, Route> routes = new HashMap<>();

    Api(String prefix, State state) {
        this.prefix = prefix;
        this.state = state;
    }

    /** path may hold {name} segments, e.g. "v2/verifyEmail/{email}"; their values reach Request.params. */
    final void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** The route for method and path, exact paths first; params receives the values of its {name} segments. */
    private Route find(String method, String path, Map<String, String> params) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        String[] segments = path.split("/", -1);
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/", -1);
            if (!key[0].equals(method) || pattern.length != segments.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}") && !segments[i].isEmpty()) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                params.putAll(found);
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(prefix.length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            Route route = find(method, path, params);
            Reply reply;
            try {
                reply = route == null
                        ? Reply.error(404, "NOT_FOUND", "El servicio no se encuentra disponible",
                                Map.of("method", method, "path", exchange.getRequestURI().getPath()))
                        : route.answer(new Request(method, path, exchange, body, params));
            } catch (BadRequest e) {
                reply = Reply.error(400, "BAD_REQUEST", "Solicitud inválida", Map.of(e.field, e.getMessage()));
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                reply = Reply.error(400, "BAD_REQUEST", "Solicitud inválida",
                        Map.of("body", String.valueOf(e.getMessage())));
            }
            if (reply.body() == null && reply.html() == null) {
                exchange.sendResponseHeaders(reply.status(), -1);
                return;
            }
            String text = reply.html() != null ? reply.html() : GSON.toJson(reply.body());
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    (reply.html() != null ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Everything under "/" that no other Api claims: 404. */
    static final class NotFound extends Api {
        NotFound(State state) {
            super("/", state);
        }
    }
}
