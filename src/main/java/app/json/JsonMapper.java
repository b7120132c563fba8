/*
 * Converts objects to JSON text and back with one shared Gson instance.
 */
package app.json;

import com.google.gson.Gson;

import app.json.type.JsonType;

/** JSON of the app's stored objects. */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, JsonType<T> type) {
        // Reads the text as the class that the JsonType carries.
        return gson.fromJson(json, type.type);
    }
}
