package unnamed;

import org.json.JSONException;

public class JsonTokener {
    private final String text;
    private int position;

    /**
     * Exactly one leading character is removed when the input starts with the decoded prefix. A
     * null input is stored as is, so any later read fails with NullPointerException on text.
     */
    public JsonTokener(String str) {
        if (str != null && str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = str.substring(1);
        }
        this.text = str;
    }

    /**
     * Advances position to the first character that is in str or is a line break, and returns the
     * span skipped. The stop character is left unread, and at end of text the rest is returned.
     * For example, "abc,d" from 0 with str "," returns "abc" and leaves position at 3.
     */
    private String readUntil(String str) {
        int current = this.position;
        while (this.position < this.text.length()) {
            char charAt = this.text.charAt(this.position);
            if (charAt != '\r' && charAt != '\n' && str.indexOf(charAt) == -1) {
                this.position++;
            } else {
                return this.text.substring(current, this.position);
            }
        }
        return this.text.substring(current);
    }

    /**
     * Runs after '[' is consumed. z records that a separator has been passed, so a closing ']'
     * right after a comma adds a trailing null. Trace "[1,]": 1 is added, ',' sets z, then ']'
     * adds null, giving [1, null]. A bare leading separator, as in "[,1]", adds a null first,
     * giving [null, 1]. "[]" stays empty.
     */
    private JsonArray readArray() throws JSONException {
        JsonArray jsonArray = new JsonArray();
        boolean z = false;
        while (true) {
            int next = nextClean();
            if (next == -1) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (next != ',' && next != ';') {
                if (next == ']') {
                    if (z) {
                        jsonArray.add(null);
                    }
                    return jsonArray;
                }
                // Steps back so that nextValue re-reads the element's first character.
                this.position--;
                jsonArray.add(nextValue());
                int nextClean = nextClean();
                if (nextClean != ',' && nextClean != ';') {
                    if (nextClean != ']') {
                        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return jsonArray;
                }
            } else {
                jsonArray.add(null);
            }
            z = true;
        }
    }

    /**
     * Consumes characters up to and including the first '\r' or '\n', or to the end of the text.
     * It is used to drop '#' and '//' comments.
     */
    private void skipLine() {
        while (this.position < this.text.length()) {
            char charAt = this.text.charAt(this.position);
            this.position++;
            if (charAt == '\r' || charAt == '\n') {
                return;
            }
        }
    }

    private char readEscape() throws JSONException {
        char charAt = this.text.charAt(this.position++);
        if (charAt == 'b') {
            return '\b';
        }
        if (charAt == 'f') {
            return '\f';
        }
        if (charAt == 'n') {
            return '\n';
        }
        if (charAt == 'r') {
            return '\r';
        }
        if (charAt == 't') {
            return '\t';
        }
        if (charAt != 'u') {
            return charAt;
        }
        if (this.position + 4 > this.text.length()) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String substring = this.text.substring(this.position, this.position + 4);
        this.position += 4;
        try {
            return (char) Integer.parseInt(substring, 16);
        } catch (NumberFormatException e) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
        }
    }

    /**
     * Runs after '{'. A key must come back from nextValue as a String, so quoted and unquoted keys
     * both work, while a key parsed as a number or boolean is rejected with its class name. After
     * ':' or '=', a directly following '>' is skipped so that '=>' also works. Pairs are separated
     * by ',' or ';' and end at '}'.
     */
    private JsonObject readObject() throws JSONException {
        JsonObject jsonObject = new JsonObject();
        int nextClean = nextClean();
        if (nextClean == 125) {
            return jsonObject;
        }
        // If the text ends right after '{', the cursor stays put and the following nextValue
        // throws the end-of-text error.
        if (nextClean != -1) {
            this.position--;
        }
        while (true) {
            Object nextValue = nextValue();
            if (nextValue instanceof String) {
                int nextClean2 = nextClean();
                if (nextClean2 == 58 || nextClean2 == 61) {
                    if (this.position < this.text.length() && this.text.charAt(this.position) == '>') {
                        this.position++;
                    }
                    jsonObject.put((String) nextValue, nextValue());
                    int nextClean3 = nextClean();
                    if (nextClean3 != ',' && nextClean3 != ';') {
                        if (nextClean3 != '}') {
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return jsonObject;
                    }
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextValue);
                }
            } else if (nextValue == null) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextValue.getClass().getName());
            }
        }
    }

    /**
     * Reads an unquoted token up to the decoded stop characters or a line break and converts it.
     * The three decoded keywords, compared ignoring case, become JsonObject.NULL, TRUE or FALSE.
     * Otherwise the token is tried as an integer, then as a Double, and finally kept as the raw
     * string.
     */
    private Object readLiteral() throws JSONException {
        String readUntil = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (readUntil.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntil)) {
            return JsonObject.NULL;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntil)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(readUntil)) {
            return Boolean.FALSE;
        }
        // 46 is '.', so any token containing a dot skips integer parsing and goes straight to
        // Double.
        if (readUntil.indexOf(46) == -1) {
            String str = readUntil;
            int i = 10;
            // A two-character decoded prefix selects base 16. A one-character prefix selects base
            // 8, but only when the token is longer than that prefix, so a lone prefix character
            // still parses in base 10.
            if (readUntil.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || readUntil.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = readUntil.substring(2);
                i = 16;
            } else if (readUntil.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && readUntil.length() > 1) {
                str = readUntil.substring(1);
                i = 8;
            }
            try {
                long parseLong = Long.parseLong(str, i);
                // Values within int range become Integer, for example 42. Values outside it become
                // Long, for example 3000000000, which exceeds 2147483647.
                return (parseLong > 2147483647L || parseLong < -2147483648L) ? Long.valueOf(parseLong) : Integer.valueOf((int) parseLong);
            } catch (NumberFormatException unused) {
            }
        }
        // A failed integer parse falls through to here, so "1e5", which has no dot, still becomes
        // Double 100000.0.
        try {
            return Double.valueOf(readUntil);
        } catch (NumberFormatException unused2) {
            // Tokens that parse as neither kind of number are returned as plain strings, which is
            // how unquoted object keys arrive.
            return new String(readUntil);
        }
    }

    private int nextClean() throws JSONException {
        while (true) {
            if (this.position >= this.text.length()) {
                break;
            }
            char charAt = this.text.charAt(this.position);
            this.position++;
            if (!(charAt == '\t' || charAt == '\n' || charAt == '\r' || charAt == ' ')) {
                if (charAt != '#') {
                    if (charAt != '/') {
                        return charAt;
                    }
                    if (this.position == this.text.length()) {
                        return charAt;
                    }
                    char charAt2 = this.text.charAt(this.position);
                    if (charAt2 == '*') {
                        int i = this.position + 1;
                        this.position = i;
                        int indexOf = this.text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
                        if (indexOf == -1) {
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        this.position = indexOf + 2;
                    } else if (charAt2 == '/') {
                        this.position++;
                        skipLine();
                    } else {
                        return charAt;
                    }
                } else {
                    skipLine();
                }
            }
        }
        return -1;
    }

    /**
     * Stays true while any character remains, even if only whitespace or comments are left, so
     * nextValue can still throw after this returns true.
     */
    public boolean hasNext() {
        return this.position < this.text.length();
    }

    /**
     * 34 and 39 are the double and single quote, 91 is '[' and 123 is '{'. Only literals need the
     * cursor moved back, because readLiteral re-reads from the token's first character while the
     * other readers start after the opener.
     */
    public Object nextValue() throws JSONException {
        int nextClean = nextClean();
        if (nextClean == -1) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (nextClean == 34 || nextClean == 39) {
            return nextString((char) nextClean);
        } else {
            if (nextClean == 91) {
                return readArray();
            }
            if (nextClean != 123) {
                this.position--;
                return readLiteral();
            }
            return readObject();
        }
    }

    public char nextCleanChar() throws JSONException {
        int nextClean = nextClean();
        // End of text maps to char 0, so a real NUL in the text cannot be told apart from the end.
        return nextClean == -1 ? (char) 0 : (char) nextClean;
    }

    public JSONException syntaxError(String str) {
        // The message is the given text followed by toString, which adds the cursor position and
        // the whole text.
        return new JSONException(str + this);
    }

    /**
     * Stops at any character of str or at a line break, trims the result, and leaves the stop
     * character unread. A null str throws NullPointerException.
     */
    public String nextUntilAny(String str) {
        if (str != null) {
            return readUntil(str).trim();
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves back one character, clamped at 0, so calling it at the start leaves position
     * unchanged.
     */
    public void back() {
        int i = this.position - 1;
        this.position = i;
        if (i == -1) {
            this.position = 0;
        }
    }

    /**
     * Reads one raw character with no whitespace or comment skipping. At end of text the raw read
     * gives 0, which fails unless c is 0.
     */
    public char expect(char c) throws JSONException {
        char nextCharRaw = nextCharRaw();
        if (nextCharRaw == c) {
            return nextCharRaw;
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextCharRaw);
    }

    /**
     * Returns exactly i characters and advances past them, or throws without moving when fewer
     * remain. For example, "abcdef" at position 2 with i=3 gives "cde" and leaves position at 5.
     */
    public String nextChars(int i) throws JSONException {
        if (this.position + i <= this.text.length()) {
            String str = this.text;
            int i2 = this.position;
            String substring = str.substring(i2, i2 + i);
            this.position += i;
            return substring;
        }
        throw syntaxError(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs after the opening quote c and returns the text up to the next unescaped c, leaving
     * position after it. The StringBuilder is created only when a backslash appears. Each escape
     * appends the raw span before it plus the result of readEscape, then i restarts after the
     * escape. A backslash as the last character, or a missing closing quote, throws.
     */
    public String nextString(char c) throws JSONException {
        int i = this.position;
        StringBuilder sb = null;
        while (this.position < this.text.length()) {
            char charAt = this.text.charAt(this.position);
            this.position++;
            if (charAt == c) {
                if (sb == null) {
                    return new String(this.text.substring(i, this.position - 1));
                }
                sb.append(this.text, i, this.position - 1);
                return sb.toString();
            } else if (charAt == '\\') {
                if (this.position != this.text.length()) {
                    if (sb == null) {
                        sb = new StringBuilder();
                    }
                    sb.append(this.text, i, this.position - 1);
                    sb.append(readEscape());
                    i = this.position;
                } else {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves to the first c at or after position, leaves it unread and returns c. When there is no
     * c, it returns 0 and does not move.
     */
    public char skipTo(char c) {
        int indexOf = this.text.indexOf(c, this.position);
        if (indexOf == -1) {
            return 0;
        }
        this.position = indexOf;
        return c;
    }

    /**
     * Leaves position just after the next occurrence of str, or at end of text when str is not
     * found.
     */
    public void skipPast(String str) {
        int indexOf = this.text.indexOf(str, this.position);
        this.position = indexOf == -1 ? this.text.length() : indexOf + str.length();
    }

    /**
     * Stops at c or at any line break, and the stop character stays unread.
     */
    public String nextUntil(char c) {
        return readUntil(String.valueOf(c)).trim();
    }

    /**
     * Unlike nextClean, returns every character, including whitespace. At end of text it returns 0
     * without moving.
     */
    public char nextCharRaw() {
        if (this.position < this.text.length()) {
            String str = this.text;
            int i = this.position;
            this.position = i + 1;
            return str.charAt(i);
        }
        return 0;
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text;
    }

    /**
     * Gives 0 to 15 for a hex digit in either case, for example 'b' gives 11, and -1 for any other
     * character.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A') + 10;
        }
        if (c < 'a' || c > 'f') {
            return -1;
        }
        return (c - 'a') + 10;
    }
}
