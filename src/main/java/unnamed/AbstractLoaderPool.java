/*
 * Keeps a capacity-bounded set of ad loaders and logs each addition or rejection. add compares the
 * current count with maxCount, asks for the loader's onPooled callback on the main thread, inserts
 * under the write lock and then logs. remove takes the write lock and, when no equal loader is
 * found, falls back to matching by ad source and ad id. size reads under the read lock, while
 * loaderCount, which add uses, reads without it. maxCount must be raised through setLimit before
 * add accepts anything, and cacheKey is filled by the first logEvent call.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdInstance {

    /**
     * SET：保存物料集合
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * 更新集合读写锁
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 缓存日志Key
     */
    public String cacheKey;

    /**
     * 最大缓存数量
     */
    public int maxCount;

    /**
     * 移除重复对象
     *
     * @param loader AdLoader
     */
    private void removeDuplicate(AdLoader loader) {
        long start = System.currentTimeMillis();
        // 移除重复对象
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader obj = iterator.next();
            // Runs only from remove while the write lock is held. Only the first entry whose ad
            // source and ad id both equal the given loader's is dropped before the loop stops:
            // removing a copy with source X and id 7 drops one pooled loader with X and 7. The
            // iterator's own remove avoids a ConcurrentModificationException.
            if (obj.getAdSource().equals(loader.getAdSource())
                && obj.getAdId().equals(loader.getAdId())) {
                iterator.remove();
                break;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049337L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int loaderCount() {
        long start = System.currentTimeMillis();
        int size = loaders.size();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049337L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void remove(AdLoader obj, boolean dbSync) {
        long start = System.currentTimeMillis();
        // 添加更新集合锁
        lock.writeLock().lock();
        try {
            // A false result means no equal loader was pooled, so the source-and-id match is tried
            // instead.
            if (!loaders.remove(obj)) {
                removeDuplicate(obj);
            }
        } finally {
            // 释放更新集合锁
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049337L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录事件日志
     *
     * @param event String
     */
    public void logEvent(AdLoader obj, String event) {
        long start = System.currentTimeMillis();
        // The key is set only once, so the first loader's position id fixes it and later loaders
        // with other position ids log under the same key.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getPositionId();
        }
        AppLog.debugChunked(cacheKey, event);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049337L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLimit(int limit) {
        long start = System.currentTimeMillis();
        // The default is 0, and add rejects whenever size >= maxCount. With limit 0 every add
        // fails (0 >= 0), and with limit 3 the fourth add is refused.
        this.maxCount = limit;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049337L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long start = System.currentTimeMillis();
        // 添加只读集合锁
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            // 释放只读集合锁
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049337L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean add(AdLoader obj) {
        long start = System.currentTimeMillis();
        int size = loaderCount();
        // Capacity is checked on the unlocked count before the write lock is taken. With maxCount
        // 3 and three pooled loaders, 3 >= 3 logs, returns false and never requests onPooled.
        if (size >= maxCount) {
            logEvent(obj, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{})
                + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049337L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onPooled is requested before the write lock is taken and before insertion.
        ThreadUtils2.runOnMain(obj::onPooled);
        // 添加更新集合锁
        lock.writeLock().lock();
        try {
            loaders.add(obj);
        } catch (Throwable e) {
            // 释放更新集合锁
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049337L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // 释放更新集合锁
        lock.writeLock().unlock();

        // The logged size is the count read before insertion, and true is returned even when the
        // set already held an equal loader.
        logEvent(obj, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getAdId()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049337L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
