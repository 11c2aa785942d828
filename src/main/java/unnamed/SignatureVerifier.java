/*
 * Checks and reports the signing certificate of the running app. getCertificateDigest reads the
 * first signature from PackageManager, parses it as a certificate, hashes its encoded bytes and
 * passes the hash to bytesToHexColon for formatting. verifySignature compares an encoded form of
 * that digest with a caller's value. reportSignature posts the digest with device data as JSON,
 * but only after agreement. Each method measures its own run time and prints it only when the time
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * Each constant is decoded once, when the interface is first initialized.
     */
    public interface DefaultStrings {
        public static final String keyOne =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyTwo =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyThree =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when the encoded digest equals expectedSignature. It returns false for a
     * null or empty input and for any exception while the digest is read.
     */
    public static boolean verifySignature(Context context, String expectedSignature) {
        long startTime = System.currentTimeMillis();
        try {
            // This runs before the input check, so it happens even when the method returns false
            // at once.
            AgreementManager.acceptById(2);

            if (expectedSignature == null || expectedSignature.length() == 0) {
                AppLog.info(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                return false;
            }

            boolean matches = true;
            try {
                String algorithm = StringDecoder.decode(
                        new byte[]{}, new byte[]{});
                String certificateDigest = getCertificateDigest(
                        context, algorithm);

                // Convert.encode is applied to the colon-hex digest, so expectedSignature must be
                // in that encoded form and not raw hex.
                matches = TextUtils.equals(
                        Convert.encode(certificateDigest), expectedSignature);

            } catch (Exception e) {
                // the digest could not be read: treated as a mismatch
                return false;
            }
            boolean result = matches;
            return result;
        } finally {
            // The finally block runs on every return path, including both early false returns.
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any failure propagates as an exception. Each caller decides how to handle it.
     */
    private static String getCertificateDigest(final Context context, final String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only signatures[0] is read, so any other signer is ignored.
        final byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
        final ByteArrayInputStream input = new ByteArrayInputStream(cert);
        // The cast requires the factory to produce X509Certificate objects. Any other type throws
        // ClassCastException to the caller.
        final X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).
            generateCertificate(input);

        // The hash covers the certificate's encoded bytes. An unknown algorithm name throws
        // NoSuchAlgorithmException.
        final String digest = bytesToHexColon(MessageDigest.getInstance(algorithm).digest(certificate.getEncoded()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return digest;
    }

    /**
     * 上报签名信息
     * @param context
     */
    public static void reportSignature(Context context) {
        // Failures are silent: a missing agreement returns early, and the outer catch swallows
        // every exception, including digest errors.
        long startTime = System.currentTimeMillis();
        try {
            // The agreement is checked before the certificate is read, so nothing is read or sent
            // without it.
            if (!AppBootstrap.isAgreed()) {
                return;
            }

            String signature = getCertificateDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = new JSONObject();
            // A JSONException is caught here, so the request is still sent with whichever keys
            // were put before the failure.
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceId(AppBootstrap.getApplication()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Mode 0 selects the first URL, and any other mode selects the second.
            String url = ModuleRegistry.get(AdWhiteList.class).getMode() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
            url = DeviceInfoUtils.
                concatWithTimestamp(url, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            JsonObjectApiRequest request = (JsonObjectApiRequest) JsonObjectApiRequest.
                newBuilder(context).
                url(url).
                jsonParams(params).
                method(Request.Method.POST).
                success(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The default of -1 sends a missing or non-integer field to the else
                        // branch. Only a code of exactly 1 logs at error level.
                        final int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (code == 1) {
                            AppLog.error(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.info(StringDecoder.decode(
                                    new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } finally {
                        final long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708241049382L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).
                fail(error -> {
                    // The failure callback only logs and does not retry the request.
                    long callbackStart = System.currentTimeMillis();
                    try {
                        AppLog.info(StringDecoder.decode(
                                new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } finally {
                        final long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708241049382L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).
                build();
            request.send();

        } catch (Exception e) {
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049382L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Formats the bytes as upper-case hex pairs separated by colons.
    private static String bytesToHexColon(final byte[] bytes) {
        // Each byte becomes two characters and is separated from the next byte by one colon.
        long startTime = System.currentTimeMillis();
        // The initial capacity is below the final length of 3n−1, so the builder grows as needed.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes. For example, byte -1 gives "ffffffff",
            // length 8, which is trimmed below to "ff" and then upper-cased to "FF". Byte 0x7F
            // gives "7f", which becomes "7F".
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();
            // The length was taken before prefixing, so a one-character result is never trimmed at
            // the next step.
            if (length == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            }
            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }
            sb.append(hex.toUpperCase());
            // No colon follows the last byte, so {0x7F, -1} gives "7F:FF" and an empty array gives
            // "".
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
