/*
 * Streams JSON text into out while a stack of Scope values tracks each open array or object and
 * whether it already holds an item, so commas, colons and nesting errors are decided per call.
 * open and close push and pop scopes, key moves an object to DANGLING_KEY, and beforeValue writes
 * whatever separator a value needs. JsonArray and JsonObject values are handed this stringer and
 * write themselves into it. With an indent, each item starts on a new line indented once per open
 * level.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * 按放入顺序输出 JsonArray / JsonObject 的 JSON 文本
 */
public class JSONStringer {

    /**
     * EMPTY and NONEMPTY decide whether a comma is needed, DANGLING_KEY marks a key still waiting
     * for its value, and beforeValue lets a NULL scope pass without writing anything.
     */
    public enum Scope {
        EMPTY_ARRAY, NONEMPTY_ARRAY, EMPTY_OBJECT, DANGLING_KEY, NONEMPTY_OBJECT, NULL
    }

    public final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    /**
     * null means compact output; otherwise this string is repeated once per open level after each
     * line break.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        // e.g. 2 gives two spaces; 0 still differs from the default, writing line breaks and a
        // space after colons; a negative count throws NegativeArraySizeException.
        char[] spaces = new char[indentSpaces];
        java.util.Arrays.fill(spaces, ' ');
        indent = new String(spaces);
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Only one root is allowed: once something is written and every scope closed, opening
        // another array or object throws.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        // The separator is decided by the enclosing scope, so beforeValue must run before the new
        // scope is pushed.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        // Both states are accepted, so an empty or filled scope can close; a mismatch such as
        // endArray inside an object throws.
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Only filled scopes get a line break, so empty ones print as [] or {}; the stack is
        // already popped, so the bracket sits one level less deep than the items.
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JSONException {
        // Nothing open, e.g. endObject before any object, counts as a nesting error.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JSONStringer value(Object value) throws JSONException {
        // A bare value with no open scope is rejected, so the root must be an array or object.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // Handed to writeTo with this stringer before any separator is written here.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        } else if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        // A null value appends the text null, and a Boolean appends true or false.
        if (value == null || value instanceof Boolean || value == JsonObject.NULL) {
            out.append(value);
        } else if (value instanceof Number) {
            // numberToString throws JSONException for NaN or infinities and writes a whole double
            // without its fraction, e.g. 3.0 gives 3.
            out.append(JSONObject.numberToString((Number) value));
        } else {
            // Anything else becomes its toString, quoted and escaped, e.g. a Character a gives
            // "a".
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // A comma goes only after an earlier member; a key right after another key (DANGLING_KEY)
        // or inside an array throws.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        // The object now waits for a value, and beforeValue turns it into NONEMPTY_OBJECT.
        replaceTop(Scope.DANGLING_KEY);
        out.append(JSONObject.quote(name));
        return this;
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append("\n");
        // Indent depth is the stack size at the call, one level per open scope.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        // The first item gets no comma, only the line break.
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // With indentation the colon is followed by a space, e.g. "a": 1.
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        // Returns null rather than an empty string when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
