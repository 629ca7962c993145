package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * 模仿 JSONArray 的类，用来保存各种数据类型，且存放顺序按照put 顺序
 */
public class JsonArray {
	private final List<Object> values;

	/**
	 * Creates a {@code JsonArray} with no values.
	 */
	public JsonArray() {
		values = new ArrayList<Object>();
	}

	/**
	 * Creates a new {@code JsonArray} with values from the given collection.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public JsonArray(Collection copyFrom) {
		this();
		if (copyFrom != null) {
			for (Iterator it = copyFrom.iterator(); it.hasNext(); ) {
				Object next = it.next();
				add(JsonObject.wrap(next));
			}
		}
	}

	/**
	 * Creates a new {@code JsonArray} with values from the given primitive array.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public JsonArray(Object array) throws JSONException {
		if (!array.getClass().isArray()) {
			throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + array.getClass());
		}
		int length = Array.getLength(array);
		values = new ArrayList<Object>(length);
		for (int i = 0; i < length; ++i) {
			add(JsonObject.wrap(Array.get(array, i)));
		}
	}

	/**
	 * Creates a new {@code JsonArray} by parsing the given JSON.
	 */
	public JsonArray(String json) throws JSONException {
		this(new JsonTokener(json));
	}

	/**
	 * Creates a new {@code JsonArray} by parsing from the given JSON tokener.
	 */
	public JsonArray(JsonTokener readFrom) throws JSONException {
		Object object = readFrom.nextValue();
		if (object instanceof JsonArray) {
			this.values = ((JsonArray) object).values;
		} else {
			throw JsonValueConverter.badTypeException(object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public int length() {
		return values.size();
	}

	/**
	 * Appends {@code value} to the end of this array.
	 */
	public JsonArray add(Object value) {
		values.add(value);
		return this;
	}

	/**
	 * Appends {@code value} to the end of this array, rejecting non-finite numbers.
	 */
	public void append(Object value) throws JSONException {
		if (value instanceof Number) {
			JsonValueConverter.requireFinite(((Number) value).doubleValue());
		}
		add(value);
	}

	/**
	 * Adds {@code value} to this array at {@code index}.
	 */
	public JsonArray put(int index, Object value) throws JSONException {
		if (value instanceof Number) {
			JsonValueConverter.requireFinite(((Number) value).doubleValue());
		}
		while (values.size() <= index) {
			values.add(null);
		}
		values.set(index, value);
		return this;
	}

	/**
	 * Adds {@code value} to the end of this array.
	 */
	public JsonArray addBoolean(boolean value) {
		values.add(value);
		return this;
	}

	/**
	 * Sets the {@code value} to this array at {@code index}.
	 */
	public JsonArray putBoolean(int index, boolean value) throws JSONException {
		return put(index, value);
	}

	/**
	 * Adds {@code value} to the end of this array.
	 */
	public JsonArray addDouble(double value) throws JSONException {
		values.add(JsonValueConverter.requireFinite(value));
		return this;
	}

	/**
	 * Sets the {@code value} to this array at {@code index}.
	 */
	public JsonArray putDouble(int index, double value) throws JSONException {
		return put(index, value);
	}

	/**
	 * Adds {@code value} to the end of this array.
	 */
	public JsonArray addInt(int value) {
		values.add(value);
		return this;
	}

	/**
	 * Sets the {@code value} to this array at {@code index}.
	 */
	public JsonArray putInt(int index, int value) throws JSONException {
		return put(index, value);
	}

	/**
	 * Adds {@code value} to the end of this array.
	 */
	public JsonArray addLong(long value) {
		values.add(value);
		return this;
	}

	/**
	 * Sets the {@code value} to this array at {@code index}.
	 */
	public JsonArray putLong(int index, long value) throws JSONException {
		return put(index, value);
	}

	/**
	 * Returns the value at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is {@code
	 *                       null}.
	 */
	public Object get(int index) throws JSONException {
		try {
			Object valueToReturn = values.get(index);
			if (valueToReturn == null) {
				throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + index + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return valueToReturn;
		} catch (IndexOutOfBoundsException e) {
			throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + index + StringDecoder.decode(new byte[] {}, new byte[] {}) + values.size() + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the boolean at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       boolean or cannot be coerced to a boolean.
	 */
	public boolean getBoolean(int index) throws JSONException {
		Object object = get(index);
		Boolean result = JsonValueConverter.toBoolean(object);
		if (result == null) {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the double at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       number or cannot be coerced to a number.
	 */
	public double getDouble(int index) throws JSONException {
		Object object = get(index);
		Double result = JsonValueConverter.toDouble(object);
		if (result == null) {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the int at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       number or cannot be coerced to a number or if the coerced double is not
	 *                       equal to its integral double representation.
	 */
	public int getInt(int index) throws JSONException {
		Object object = get(index);
		Integer result = JsonValueConverter.toInteger(object);
		if (result == null) {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the long at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       number or cannot be coerced to a number or if the coerced double is not
	 *                       equal to its integral double representation.
	 */
	public long getLong(int index) throws JSONException {
		Object object = get(index);
		Long result = JsonValueConverter.toLong(object);
		if (result == null) {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the string at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is {@code
	 *                       null}.
	 */
	public String getString(int index) throws JSONException {
		Object object = get(index);
		String result = JsonValueConverter.toStringValue(object);
		if (result == null) {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Returns the {@code JsonArray} at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       {@code JsonArray}.
	 */
	public JsonArray getJsonArray(int index) throws JSONException {
		Object object = get(index);
		if (object instanceof JsonArray) {
			return (JsonArray) object;
		} else {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the {@code JsonObject} at {@code index}.
	 *
	 * @throws JSONException if this array has no value at {@code index}, or if that value is not a
	 *                       {@code JsonObject}.
	 */
	public JsonObject getJsonObject(int index) throws JSONException {
		Object object = get(index);
		if (object instanceof JsonObject) {
			return (JsonObject) object;
		} else {
			throw JsonValueConverter.badValueException(index, object, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns the value at {@code index}, or null if the array has no value at {@code index}.
	 */
	public Object opt(int index) {
		if (index < 0 || index >= values.size()) {
			return null;
		}
		return values.get(index);
	}

	/**
	 * Returns the value at {@code index}, or false if the array has no value at {@code index}, or if
	 * that value is not a boolean or cannot be coerced to a boolean.
	 */
	public boolean optBoolean(int index) {
		return optBoolean(index, false);
	}

	/**
	 * Returns the value at {@code index}, or {@code fallback} if the array has no value at {@code
	 * index}, or if that value is not a boolean or cannot be coerced to a boolean.
	 */
	public boolean optBoolean(int index, boolean fallback) {
		Boolean result = JsonValueConverter.toBoolean(opt(index));
		return result != null ? result : fallback;
	}

	/**
	 * Returns the value at {@code index}, or NaN if the array has no value at {@code index}, or if
	 * that value is not a number or cannot be coerced to a number.
	 */
	public double optDouble(int index) {
		return optDouble(index, Double.NaN);
	}

	/**
	 * Returns the value at {@code index}, or {@code fallback} if the array has no value at {@code
	 * index}, or if that value is not a number or cannot be coerced to a number.
	 */
	public double optDouble(int index, double fallback) {
		Double result = JsonValueConverter.toDouble(opt(index));
		return result != null ? result : fallback;
	}

	/**
	 * Returns the value at {@code index}, or 0 if the array has no value at {@code index}, or if that
	 * value is not a number or cannot be coerced to a number.
	 */
	public int optInt(int index) {
		return optInt(index, 0);
	}

	/**
	 * Returns the value at {@code index}, or {@code fallback} if the array has no value at {@code
	 * index}, or if that value is not a number or cannot be coerced to a number.
	 */
	public int optInt(int index, int fallback) {
		Integer result = JsonValueConverter.toInteger(opt(index));
		return result != null ? result : fallback;
	}

	/**
	 * Returns the value at {@code index}, or 0 if the array has no value at {@code index}, or if that
	 * value is not a number or cannot be coerced to a number.
	 */
	public long optLong(int index) {
		return optLong(index, 0);
	}

	/**
	 * Returns the value at {@code index}, or {@code fallback} if the array has no value at {@code
	 * index}, or if that value is not a number or cannot be coerced to a number.
	 */
	public long optLong(int index, long fallback) {
		Long result = JsonValueConverter.toLong(opt(index));
		return result != null ? result : fallback;
	}

	/**
	 * Returns the value at {@code index}, or the empty string if the array has no value at {@code
	 * index} or if the value at {@code index} is not a string.
	 */
	public String optString(int index) {
		return optString(index, "");
	}

	/**
	 * Returns the value at {@code index}, or {@code fallback} if the array has no value at {@code
	 * index} or if the value at {@code index} is not a string.
	 */
	public String optString(int index, String fallback) {
		String result = JsonValueConverter.toStringValue(opt(index));
		return result != null ? result : fallback;
	}

	/**
	 * Returns the value at {@code index}, or null if the array has no value at {@code index} or if the
	 * value at {@code index} is not a {@code JsonArray}.
	 */
	public JsonArray optJsonArray(int index) {
		Object value = opt(index);
		return value instanceof JsonArray ? (JsonArray) value : null;
	}

	/**
	 * Returns the value at {@code index}, or null if the array has no value at {@code index} or if the
	 * value at {@code index} is not a {@code JsonObject}.
	 */
	public JsonObject optJsonObject(int index) {
		Object value = opt(index);
		return value instanceof JsonObject ? (JsonObject) value : null;
	}

	/**
	 * Returns a new object whose values are the values in this array, and whose names are the values
	 * in {@code names}. Names are matched with values by index. If there are more names than values,
	 * the extra names are omitted. If there are more values than names, the extra values are omitted.
	 * Returns null if either array is empty.
	 */
	public JsonObject toJsonObject(JsonArray names) throws JSONException {
		JsonObject result = new JsonObject();
		int max = Math.min(names.length(), values.size());
		if (max == 0) {
			return null;
		}
		for (int i = 0; i < max; i++) {
			String name = JsonValueConverter.toStringValue(names.opt(i));
			Object value = opt(i);
			result.put(name, value);
		}
		return result;
	}

	/**
	 * Returns true if this array has no value at {@code index}, or if its value is the {@code
	 * null} constant.
	 */
	public boolean isNull(int index) {
		Object value = opt(index);
		return value == null || value == JsonObject.NULL;
	}

	/**
	 * Returns a new string by concatenating this array's values using {@code separator} between each
	 * value.
	 */
	public String join(String separator) throws JSONException {
		JSONStringer stringer = new JSONStringer();
		stringer.open(JSONStringer.Scope.NULL, "");

		for (int i = 0, size = values.size(); i < size; i++) {
			if (i > 0) {
				stringer.out.append(separator);
			}
			stringer.value(values.get(i));
		}

		stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
		return stringer.out.toString();
	}

	/**
	 * Encodes this array as a compact JSON string, such as: <pre>[94043, true, false, null,
	 * 3.14159]</pre>
	 */
	@Override
	public String toString() {
		try {
			JSONStringer stringer = new JSONStringer();
			writeTo(stringer);
			return stringer.toString();
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Encodes this array as a human readable JSON string for debugging, such as: <pre>
	 * [
	 * 		94043,
	 * 		true,
	 * 		false,
	 * 		null,
	 * 		3.14159
	 * ]</pre>
	 *
	 * @param indentSpaces the number of spaces to indent for each level of nesting.
	 */
	public String toString2(int indentSpaces) throws JSONException {
		JSONStringer stringer = new JSONStringer(indentSpaces);
		writeTo(stringer);
		return stringer.toString();
	}

	public void writeTo(JSONStringer stringer) throws JSONException {
		stringer.array();
		for (Object value : values) {
			stringer.value(value);
		}
		stringer.endArray();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	public Object remove(int index) {
		if (index < 0 || index >= values.size()) {
			return null;
		}
		return values.remove(index);
	}

}
