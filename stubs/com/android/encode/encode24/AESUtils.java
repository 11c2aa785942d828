/* Stand-in for com.android.encode.encode24 (com.android.encode.encode24): not the library's code; only the members this app calls, written from its callers.
 * This is a stand-in, not the maker's cipher and not a guess of it: "encryption" is Base64 of the UTF-8 bytes and
 * decryption its exact inverse, so a server using the real algorithm will not understand it. */
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Field encryption (one way for the app: nothing here decrypts it). */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
