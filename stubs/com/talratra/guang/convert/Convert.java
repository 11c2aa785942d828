/* Stand-in for com.talratra.guang.convert.Convert (the maker's private request codec, not in the repository): not its
 * code; only the members this app calls, written from its callers. "Encoding" is Base64 of the UTF-8 bytes (gzip first
 * when compressed) and decoding its exact inverse; the signature is a SHA-256 digest of the body. A server using the
 * real algorithm will not understand it. */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

public final class Convert {

    private Convert() {
    }

    public static String encode(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String encodeCompressed(JSONObject json) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            return encode(json);
        }
    }

    public static String encodeValue(String value) {
        return encode(value);
    }

    public static String toSignedString(JSONObject json) {
        return encode(json.toString() + sign(json));
    }

    public static String toUnsignedString(JSONObject json) {
        return encode(json);
    }

    public static String sign(JSONObject json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String aEn1(String plain) {
        return encode(plain);
    }

    public static String aDe1(String encoded) {
        return decode(encoded);
    }
}
