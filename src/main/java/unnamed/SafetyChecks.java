/*
 * Answers yes-or-no gates by comparing the device token from AppBootstrap with values from the app
 * settings or with a constant built by StringDecoder. The outer methods each test one value. The
 * nested CodeChecks methods pass when either of two values matches, and isNotBlockedRange combines
 * a numeric range test with isFirstCodeMatch. Every method reads the token afresh on each call.
 * All methods except isAlwaysPass call equals on the token, which therefore must be non-null.
 */
package unnamed;

public class SafetyChecks {
    /**
     * True only when the token equals the loader id; because equals is called on the token, a null
     * loader id simply gives false.
     */
    public static boolean isFirstCodeMatch() {
        long startTime = System.currentTimeMillis();
        String deviceToken = AppBootstrap.getDeviceToken();
        AdConfig2 appSettings = AppBootstrap.getAppSettings();
        if (deviceToken.equals(appSettings.getLoaderId())) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return false;
    }

    /**
     * Same test as isFirstCodeMatch, but against the splash app key.
     */
    public static boolean isSecondCodeMatch() {
        long startTime = System.currentTimeMillis();
        String deviceToken = AppBootstrap.getDeviceToken();
        AdConfig2 appSettings = AppBootstrap.getAppSettings();
        if (deviceToken.equals(appSettings.getSplashAppKey())) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return false;
    }

    /**
     * Compares against a StringDecoder constant instead of a settings value, so no settings are
     * read.
     */
    public static boolean isThirdCodeMatch() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getDeviceToken().equals(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049459L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return false;
    }

    /**
     * Two-value variants: each method passes when the token matches either of its two values.
     */
    public static class CodeChecks {
        /**
         * Written as a negated AND, so it returns true when the token equals the splash app key or
         * the loader id. For example, token "7" with loader id "7" passes whatever the key is.
         */
        public static boolean matchesKnownCode() {
            long startTime = System.currentTimeMillis();
            String deviceToken = AppBootstrap.getDeviceToken();
            AdConfig2 appSettings = AppBootstrap.getAppSettings();
            if (!deviceToken.equals(appSettings.getSplashAppKey()) && !deviceToken.equals(appSettings.getLoaderId())) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708241049459L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }

        /**
         * Passes when the token equals the loader id or the StringDecoder constant; the splash app
         * key is not consulted.
         */
        public static boolean matchesAltKnownCode() {
            long startTime = System.currentTimeMillis();
            String deviceToken = AppBootstrap.getDeviceToken();
            AdConfig2 appSettings = AppBootstrap.getAppSettings();
            if (!deviceToken.equals(appSettings.getLoaderId()) && !deviceToken.equals(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708241049459L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }

        public static boolean isNotBlockedRange() {
            long startTime = System.currentTimeMillis();
            String deviceToken = AppBootstrap.getDeviceToken();
            // Stays 0 when parsing fails, and 0 lies outside the blocked range, so a non-numeric
            // token such as "abc" is never blocked.
            int parsedValue = 0;

            try {
                parsedValue = Integer.parseInt(deviceToken);
            } catch (Exception e) {

            }

            // The loader id match is checked before the range. So token "65" passes when the
            // loader id is "65" but fails when it is "10", and token "100" passes either way.
            if (isFirstCodeMatch()) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708241049459L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return true;
            }
            // Codes 61 to 72 are blocked unless the first code matches
            if (parsedValue >= 61 && parsedValue <= 72) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708241049459L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }

        /**
         * Returns true unconditionally; the device token is not read.
         */
        public static boolean isAlwaysPass() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049459L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
    }
}
