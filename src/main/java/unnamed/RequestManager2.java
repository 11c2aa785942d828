/*
 * Builds and caches Volley request queues and owns the thread pool used for background work.
 * getRequestQueue and getSharedRequestQueue each create their queue lazily on first call and
 * return the same instance afterwards. The default queue delivers responses through
 * SERIAL_EXECUTOR, while the shared queue uses Volley's default delivery. SerialExecutor runs its
 * tasks in submission order, one at a time, each on a thread taken from threadPoolExecutor, so the
 * two executors depend on each other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestManager2 {
    private RequestManager2() {

    }
    /**
     * Pool sizes scale with the processor count; with 4 processors the core size is 5 and the
     * maximum is 9.
     */
    private final static int CPU_COUNT =Runtime.getRuntime().availableProcessors();
    private final static int CORE_POOL_SIZE= CPU_COUNT+1;
    private final static int MAX_POOL_SIZE= CPU_COUNT*2+1;
    private static RequestQueue sharedRequestQueue;
    /**
     * Names each pool thread with a fixed prefix followed by a counter that starts at 1 and rises
     * with every thread created.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long currentTimeMillis = System.currentTimeMillis();
            Thread thread = new Thread(r, lll11li.li1llI1ll(new byte[]{}, new byte[]{})+ counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049639L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Bounded at 128 entries. The pool adds threads beyond the core size only once this queue is
     * full. When 128 tasks are waiting and the maximum number of threads is busy, further
     * submissions throw RejectedExecutionException, which is the default policy.
     */
    private final static BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(128);
    public final static Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Threads above the core size are stopped after being idle for 1 second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,MAX_POOL_SIZE,1,TimeUnit.SECONDS,poolQueue,
            threadFactory);
    private static RequestQueue defaultRequestQueue;
    private static final int DEFAULT_PRIORITY = 1;
    /**
     * Number of network dispatcher threads for the default queue.
     */
    private static int defaultPoolSize =  3;
    /**
     * Each call builds and starts a new, independent queue that the caller owns. It caches on disk
     * under the app cache directory and delivers responses through SERIAL_EXECUTOR, so callbacks
     * run one at a time on pool threads rather than on the main thread.
     */
    public static RequestQueue createRequestQueue(Context context,int poolSize){
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(context.getCacheDir(), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack();
        BasicNetwork basicNetwork = new BasicNetwork(stack);
        RequestQueue requestQueue =new RequestQueue(new DiskBasedCache(file),basicNetwork,poolSize,new ExecutorDelivery(SERIAL_EXECUTOR));
        // start() launches the cache dispatcher and poolSize network dispatchers; requests added
        // before this are not processed.
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    private static RequestQueue createSharedQueue(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File file = new File(context.getCacheDir(),lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // Clamps the dispatcher count to between 4 and 6. With 4 processors, MAX_POOL_SIZE is 9,
        // so max(9,4)=9 and min(6,9)=6. With 1 processor, MAX_POOL_SIZE is 3, so max(3,4)=4 and
        // min(6,4)=4.
        int size = Math.max(MAX_POOL_SIZE,4);
        int posSize = Math.min(6,size);

        // The three-argument constructor uses Volley's default delivery, which posts responses to
        // the main thread.
        RequestQueue requestQueue =new RequestQueue(new DiskBasedCache(file),network,posSize);
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one queue. The context
     * is used only on the first call; later contexts are ignored.
     */
    public  synchronized static RequestQueue getSharedRequestQueue(Context context){
        long currentTimeMillis = System.currentTimeMillis();
        if(sharedRequestQueue==null)
            sharedRequestQueue = createSharedQueue(context);
        RequestQueue requestQueue = sharedRequestQueue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }
    /**
     * Same lazy, class-synchronized creation as getSharedRequestQueue, using a pool size of 3 and
     * serial delivery.
     */
    public synchronized static RequestQueue getRequestQueue( Context context){
        long currentTimeMillis = System.currentTimeMillis();
        if(defaultRequestQueue==null)
            defaultRequestQueue = createRequestQueue(context,defaultPoolSize);
        RequestQueue requestQueue = defaultRequestQueue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }
    /**
     * Returns the single pool instance that SerialExecutor also uses.
     */
    public static Executor getThreadPoolExecutor(){
        long currentTimeMillis = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return executor;
    }
    // Toggles the marker file: deletes it if present, otherwise creates it.
    private static void resetMarkerFile(final File file) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runNow(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                File markFile = new File(file, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                if (markFile.exists()) {
                    markFile.delete();
                } else {
                    try {
                        markFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1708241049639L) {
                    System.out.println(runElapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049639L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // Runs submitted tasks one at a time on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * Pending wrapped tasks. Both this and active are public but must only change under this
         * executor's lock, or the chain can stall or run two tasks at once.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long currentTimeMillis = System.currentTimeMillis();
            // The wrapper calls scheduleNext in finally, so the next task starts even when the
            // command throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1708241049639L) {
                            System.out.println(runElapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Only starts the chain when nothing is running; otherwise the running wrapper picks
            // up this task when it finishes.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049639L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes the next task and hands it to the pool. When the deque is empty, active becomes
         * null, so the next execute restarts the chain.
         */
        public synchronized void scheduleNext() {
            long currentTimeMillis = System.currentTimeMillis();
            active = tasks.poll();
            if (active != null) {
                getThreadPoolExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049639L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }


}
