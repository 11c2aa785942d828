/* Stand-in for com.talratra.guang.convert.ConvertR (the maker's private-key helper, not in the repository): not its
 * code; only the member this app calls, written from its callers: RSA decryption (PKCS#1 padding) of a Base64 value
 * with a Base64 PKCS#8 private key; null when the value or key does not fit. */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String value, String privateKey) {
        if (value == null || privateKey == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
