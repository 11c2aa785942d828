/*
 * Exposes the AdLoader2 interface by forwarding each method to one call on the AuthManager
 * singleton and returning that call's result unchanged. The interface's names do not match what
 * comes back: the loaded flag is the login state, the cache size is the remaining seconds, the ad
 * id is the token, and both load methods send or check a code. Each method wraps its call in the
 * same timing block. That block prints the elapsed milliseconds only when they exceed a fixed
 * constant, and it never changes the value returned.
 */
package unnamed;

public class AdLoaderProxy extends BaseApplicationProvider implements AdLoader2 {


    @Override
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loggedIn = AuthManager.getInstance().isLoggedIn();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print branch runs only when the measured gap is larger than this constant. Otherwise
        // the method just returns what AuthManager gave.
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedIn;
    }

    @Override
    public long getCacheSize() {
        long currentTimeMillis = System.currentTimeMillis();
        // The value is passed through as a count of seconds, not bytes, despite the method name.
        long remainingSeconds = AuthManager.getInstance().getRemainingSeconds();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingSeconds;
    }

    @Override
    public void loadAd(String adId, ResultListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // No value is returned here. Any outcome reaches the caller only through the listener
        // handed on to sendCode.
        AuthManager.getInstance().sendCode(adId, listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdWithKey(String code, String adId, ResultListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parameters go to verifyCode in the same order they arrive, code first and then adId.
        // The result is again delivered through the listener.
        AuthManager.getInstance().verifyCode(code, adId, listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = AuthManager.getInstance().getToken();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049430L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
