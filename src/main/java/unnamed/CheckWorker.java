/*
 * Resolves a yes/no check and reports it through a callback. It first waits briefly for a result
 * that another part of the program may publish in a shared static field, then falls back to a
 * cached preference. performCheck calls runCheckLoop first, so the field is filled before it is
 * read.
 */
package unnamed;

public class CheckWorker implements Checker {


    /**
     * Shared by all instances. Null means no result yet, and runCheckLoop replaces null with the
     * cached preference value.
     */
    public static Boolean checkResult;

    public void runCheckLoop() {
        if (!AppSettings.getInstance().hasStoredKey()) {
            int attempt = 0;

            // Waits up to 20 x 50 ms for checkResult to be set.
            while(true) {
                // Exits on a published result or after 20 tries. Because finally always
                // increments, an interrupt still uses up a try.
                if (checkResult != null || attempt >= 20) {
                    return;
                }

                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt;
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    ++attempt;
                }
            }
        }

        if (checkResult == null) {
            checkResult = SharedPrefsManager.getCachePrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkResult;
    }

    @Override
    public void performCheck(RequestConfig config, Checker.Callback callback) {
        this.runCheckLoop();
        // Only a stored true passes here; false falls through to the request's own default.
        if (checkResult != null && checkResult) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.defaultEnabled;
            callback.onResult(config.defaultEnabled);
        }
    }


}
