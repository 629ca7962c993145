/*
 * Ordered JSON object. put keeps values in insertion order, wrap turns plain Java values into
 * storable ones, and writeTo and toString stream the pairs through a JSONStringer. A stored NULL
 * is an explicit JSON null, while a null passed to put removes the key.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按 put 顺序保存键值的 JSON 对象，与 JsonArray / JsonTokener 配套
 */
public class JsonObject {

    /**
     * Equals itself and plain null, hashes to 0 and prints as null.
     */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    /**
     * Putting an existing name again replaces its value but keeps its first position.
     */
    private final LinkedHashMap<String, Object> nameValuePairs = new LinkedHashMap<>();

    public JsonObject put(String name, Object value) throws JSONException {
        // Null deletes the name rather than storing it; pass NULL to keep an explicit null.
        if (value == null) {
            nameValuePairs.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // Checked through doubleValue, so NaN or an infinite Float throws before anything is
            // stored.
            JsonValueConverter.requireFinite(((Number) value).doubleValue());
        }
        nameValuePairs.put(name, value);
        return this;
    }

    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        // Values that are already JSON-ready, including NULL, pass through unchanged.
        if (o instanceof JsonArray || o instanceof JsonObject || o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection) o);
            } else if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonObject result = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Values are wrapped recursively, e.g. {1: null} becomes key "1" holding NULL;
                    // a value that wrap turns into null is dropped by put.
                    result.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return result;
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                    || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                    || o instanceof String) {
                return o;
            }
            // Other java.* types, e.g. BigDecimal, are stored as their toString(); any other
            // class, or an exception, ends in null.
            if (o.getClass().getPackage().getName().startsWith("java.")) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            // A serialisation error gives null rather than throwing.
            return null;
        }
    }
}
