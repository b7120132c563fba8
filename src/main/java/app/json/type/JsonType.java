package app.json.type;

/** The type that JsonMapper reads a JSON text as. */
public final class JsonType<T> {
    public final Class<T> type;

    public JsonType(Class<T> type) {
        this.type = type;
    }
}
