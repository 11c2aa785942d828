/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, and returns that same client on every later call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long now = System.currentTimeMillis();
        // The outer check skips the lock once the client exists; the inner check stops two threads
        // that both saw null from each building a client.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1708241054468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241054468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
