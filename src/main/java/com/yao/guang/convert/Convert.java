package com.yao.guang.convert;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * The encodings of the SDK backend's requests: the signed device-info header (plain, or encoded),
 * the body and the reply (Base64 of the UTF-8 text), and the header signature (MD5 hex).
 */
public final class Convert {

    private Convert() {
    }

    public static String convertPlain(JSONObject json) {
        return json.toString();
    }

    public static String convertEncrypted(JSONObject json) {
        return encode(json.toString());
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The decoded text, or null when the input is not an encoded text. */
    public static String decode(String text) {
        try {
            // trim() drops surrounding whitespace and line breaks, which the basic decoder would
            // reject.
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String encodeDeviceId(String deviceId) {
        return encode(deviceId);
    }

    public static String sign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, e.g. byte 0x0a gives "0a", so the result is always 32
                // lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
