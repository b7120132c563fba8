// Stands in for nothing by itself: the plumbing shared by the stand-in APIs of StandInServer (routing by
// method and path under the API's prefix, JSON in and out, and error bodies in the shape that the app's
// app.network.ApiErrorMapper reads into com.telvania.nssacommons.api.ApiErrorMoshi: type, title, detail).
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class Api implements HttpHandler {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request to this API; path is relative to the prefix (e.g. "version-status"). */
    record Request(String method, String path, HttpExchange exchange, String body) {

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
    }

    record Reply(int status, JsonElement body) {

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply error(int status, String type, String title, Map<String, String> detail) {
            JsonObject body = new JsonObject();
            body.addProperty("type", type);
            body.addProperty("title", title);
            body.add("detail", GSON.toJsonTree(detail));
            return new Reply(status, body);
        }
    }

    interface Route {
        Reply answer(Request request);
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

    final void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(prefix.length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route route = routes.get(method + " " + path);
            Reply reply;
            try {
                reply = route == null
                        ? Reply.error(404, "NOT_FOUND", "El servicio no se encuentra disponible",
                                Map.of("method", method, "path", exchange.getRequestURI().getPath()))
                        : route.answer(new Request(method, path, exchange, body));
            } catch (BadRequest e) {
                reply = Reply.error(400, "BAD_REQUEST", "Solicitud inválida", Map.of(e.field, e.getMessage()));
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                reply = Reply.error(400, "BAD_REQUEST", "Solicitud inválida",
                        Map.of("body", String.valueOf(e.getMessage())));
            }
            byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
