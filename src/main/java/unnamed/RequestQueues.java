/*
 * Keeps lazily created, process-wide Volley request queues whose network layer runs on OkHttp.
 * getAppQueue and getQueue each build their queue once through newQueue and return that instance
 * afterwards; being synchronized, they never create two.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/***
 * 请求队列统一管理类
 */
    public class RequestQueues {

    private static RequestQueue appQueue;  // 基于Application的请求队列

    
    
    private static RequestQueue cachedQueue;
    
    


    private static RequestQueue contextQueue;
    private RequestQueues() {
    }



    public static synchronized RequestQueue getAppQueue() {

        int cores = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            Application application = AppHelper.getApplication();
            // The thread count is cores - 1 clamped to 1..4: 8 cores give 4, 2 cores give 1, and
            // one core gives max(1, 0) = 1.
            appQueue = newQueue(application, Math.max(1, Math.min(4, cores - 1)));
        }

        return appQueue;
    }

    public static synchronized RequestQueue getQueue(Context context) {

        int cores = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // At least 6 threads: 4 cores give 6 and 12 give 11. The context is used only on the
            // first call; later calls return that same queue.
            contextQueue = newQueue(context, Math.max(6, cores - 1));
        }

        return contextQueue;

    }

    /**
     * Builds and starts a fresh queue on every call. The int argument becomes the network thread
     * pool size, and responses are delivered in order through AsyncTask.SERIAL_EXECUTOR, not on
     * the main thread.
     */
    public static RequestQueue newQueue(Context context, int maxDiskCacheBytes) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack volleyOkHttpStack = new OkHttpStack(okHttpClient);
        // 创建自定义网络栈的实例
        BasicNetwork network = new BasicNetwork(volleyOkHttpStack);
        // 传入基于OkHttp的网络实现，实例化请求队列
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, /*maxNetworkThreadPoolSize*/maxDiskCacheBytes, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        // 启动请求队列
        queue.start();

        return queue;
    }

}
