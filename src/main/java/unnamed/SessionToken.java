/*
 * Immutable holder for a token string that is set once in the constructor and returned unchanged
 * by both getters.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SessionToken {

    /**
     * Final and never null-checked, so a null passed to the constructor is returned as null by
     * both getters.
     */
    private final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.token;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same field as getToken; the two methods are interchangeable.
     */
    public String getTokenText() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.token;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    @NonNull
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Object's default text, which includes the class name and identity hash, is appended
        // after the token.
        String identity = super.toString();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + identity;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
