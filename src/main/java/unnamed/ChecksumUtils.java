/*
 * Derives small check numbers from hexadecimal-style strings and joins two of them into a token.
 * charChecksum maps a character to 1 through 8, and parseChecksumTriplet maps a string's last
 * three characters to a group of 41 values. buildToken joins both numbers with the separator from
 * StringDecoder, createTimedCode searches that group for a number whose last hex digit has the
 * wanted checksum, and containsCurrentDigit looks for the device id's checksum among a token's
 * parts.
 */
package unnamed;

import android.text.TextUtils;

public class ChecksumUtils {
    /**
     * Lies outside the 1 to 8 range that charChecksum returns.
     */
    public static final int NO_VALUE = -1;

    /** Check digit of the last character of the stored device id, or -1 when there is none. */
    public static int currentCheckDigit() {
        String deviceId = DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication());

        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charChecksum(deviceId.charAt(deviceId.length() - 1));
        }
        return NO_VALUE;
    }

    /** Maps the last three hex characters to a 1-based group of 41 values; 1 when there are fewer than three. */
    public static int parseChecksumTriplet(String encodedTriplet) {
        int parsedResult;

        try {
            if (TextUtils.isEmpty(encodedTriplet) || encodedTriplet.length() < 3) {
                parsedResult = 1;
            } else {
                final char coord0 = encodedTriplet.charAt(encodedTriplet.length() - 3);
                final char coord1 = encodedTriplet.charAt(encodedTriplet.length() - 2);
                final char coord2 = encodedTriplet.charAt(encodedTriplet.length() - 1);

                // Example: "1f4" gives 1*256 + 15*16 + 4 = 500, and 500 / 41 + 1 = 13; the
                // largest, "fff", gives 4095 / 41 + 1 = 100.
                parsedResult = (hexDigitValue(coord0) * 256 + hexDigitValue(coord1) * 16 + hexDigitValue(coord2)) / 41 + 1;
            }
        } catch (Exception ex) {
            parsedResult = 1;
        }

        return parsedResult;
    }

    public static int lastCharChecksum(String rawValue) {
        // 777 marks an empty input.
        int checksumValue;

        if (TextUtils.isEmpty(rawValue) || rawValue.length() < 1) {
            checksumValue = 777;
        } else {
            checksumValue = charChecksum(rawValue.charAt(rawValue.length() - 1));
        }

        return checksumValue;
    }

    public static int hexDigitValue(char digit) {
        // Digits keep their char code, so '7' is 55 and 55 % 16 = 7; lowercase letters become 10
        // to 15.
        int normalized = digit >= 'a' ? digit - 'a' + 10 : digit;
        int output;

        try {
            output = normalized % 16;
        } catch (Exception ex) {
            output = 1;
        }

        return output;
    }

    public static String buildToken(String payload) {
        return lastCharChecksum(payload) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + parseChecksumTriplet(payload);
    }

    public static boolean containsCurrentDigit(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }

        // Becomes "-1" when no device id is stored, so only a literal -1 segment can match.
        String digitText = String.valueOf(currentCheckDigit());

        try {
            String[] segments = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (String segment : segments) {
                if (digitText.equals(segment)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static String createTimedCode(String token) {
        String generatedCode = "";

        try {
            String[] segments = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A missing segment, non-numeric text or a null token ends in the catch with an empty
            // result.
            int targetChecksum = Integer.parseInt(segments[0]);
            int groupIndex = Integer.parseInt(segments[1]);
            // Group 13 spans 492 to 532, the same numbers parseChecksumTriplet maps to 13.
            int lowerBound = (groupIndex - 1) * 41;
            int upperBound = lowerBound + 41 - 1;

            for (int candidate = lowerBound; candidate <= upperBound; candidate++) {
                String hexValue = Integer.toHexString(candidate);

                if (charChecksum(hexValue.charAt(hexValue.length() - 1)) == targetChecksum) {
                    // The hex is lowercase and unpadded, prefixed by the current time in
                    // milliseconds; with no matching candidate the result stays empty.
                    generatedCode = System.currentTimeMillis() + hexValue;
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        return generatedCode;
    }

    public static int charChecksum(char digit) {
        // Example: '0' is char code 48, giving 1 + 48 % 8 = 1, and 'a' becomes 10, giving 3.
        int normalized = digit >= 'a' ? digit - 'a' + 10 : digit;
        int checksum;

        try {
            checksum = 1 + normalized % 8;
        } catch (Exception ex) {
            checksum = 1;
        }

        return checksum;
    }
}
