/* Stand-in for com.android.encode.encode24 (com.android.encode.encode24): not the library's code; only the members this app calls, written from its callers.
 * This is a stand-in, not the maker's cipher and not a guess of it: "encryption" is Base64 of the UTF-8 bytes and
 * decryption its exact inverse, so a server using the real algorithm will not understand it. */
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Request-body encoding and response decoding; {@link #aDe3} undoes {@link #aEn3}. */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static String aEn3(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String aDe3(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
