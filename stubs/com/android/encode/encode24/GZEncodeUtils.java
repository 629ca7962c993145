// Stand-in for the app backend's body codec (com.android.encode.encode24, not served by any registry):
// aEn3 encodes a request body and aDe3 decodes a reply, here as Base64 of the UTF-8 text.
package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static String aEn3(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String aDe3(String text) {
        return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
