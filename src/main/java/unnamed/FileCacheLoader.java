/*
 * Downloads files over HTTP with OkHttp into a StrategyCache and keeps a set of in-flight keys so
 * a second download for a key already pending is not started. loadFile forces a refresh. It skips
 * keys that are still downloading or were requested in the last five minutes, deletes any readable
 * cached file, then downloads again. fetchFile returns an existing readable file at once and
 * downloads only on a miss. Both hand off to downloadToFile, which enqueues an asynchronous
 * request and streams the body into the file the cache names for the key. Their inner callbacks
 * remove the key from the in-flight set on success and on failure, and the static accessors let
 * those anonymous callbacks reach this instance's cache and set.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 文件下载队列，控制去重和重复请求间隔，最终写入缓存类。
 */
public class FileCacheLoader {

  /**
   * 5 * 60 * 1000 = 300000 ms, the minimum gap loadFile keeps between two requests for the same
   * key.
   */
  public static final int CACHE_TIMEOUT_MS = 5 * 60 * 1000;

  private final StrategyCache cache;
  /**
   * Keys whose download has been enqueued but not yet reported back; the set is synchronized
   * because OkHttp callbacks remove entries on background threads while callers add and check
   * them.
   */
  private final Set<String> inFlightKeys;
  /**
   * Time of the last request loadFile started for each key; only loadFile reads or writes it, and
   * no entry is ever removed.
   */
  private final Map<String, Long> lastRequestTimes;

  public FileCacheLoader(StrategyCache cache) {
    this.cache = cache;
    this.inFlightKeys = Collections.synchronizedSet(new HashSet<>());
    this.lastRequestTimes = new HashMap<>();
  }

  /**
   * 返回指定实例持有的文件缓存。
   *
   * @param loader 下载队列实例
   * @return 内部持有的文件缓存实例
   */
  public static StrategyCache getCache(FileCacheLoader loader) {
    long startTime = System.currentTimeMillis();
    // Used by the download callback to get the cache that decides the target file.
    StrategyCache result = loader.cache;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708241049183L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 返回指定实例中正在下载的 key 集合。
   *
   * @param loader 下载队列实例
   * @return 下载中的 key 集合
   */
  public static Set getInFlightKeys(FileCacheLoader loader) {
    long startTime = System.currentTimeMillis();
    // Returns the live set, not a copy, so callbacks that remove a key through it change this
    // loader's state directly.
    Set<String> result = loader.inFlightKeys;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708241049183L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 预拉取 key 对应的文件：删除旧缓存后重新下载，同一 key 在间隔内只请求一次。
   *
   * @param key 资源标识，用于下载中集合与防抖控制。
   * @param url 资源 URL。
   */
  public void loadFile(String key, String url) {
    long startTime = System.currentTimeMillis();
    if (inFlightKeys.contains(key)) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708241049183L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    Long lastRequestTime = lastRequestTimes.get(key);
    // A key that was never requested counts as last requested at time 0, so the five-minute check
    // below lets it through.
    long lastTime = (lastRequestTime != null ? lastRequestTime : 0);
    // Example: a key requested at t=1,000,000 ms and called again at t=1,200,000 ms is 200,000 ms
    // apart, under 300,000, so the call returns without downloading; at t=1,300,000 ms it goes
    // ahead.
    if (System.currentTimeMillis() - lastTime < CACHE_TIMEOUT_MS) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708241049183L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The timestamp and in-flight mark are recorded before the stale file is deleted, so a call
    // that arrives during the refresh is turned away by one of the two checks.
    lastRequestTimes.put(key, System.currentTimeMillis());
    inFlightKeys.add(key);
    // fetchFile calls made during the refresh find no readable file and, seeing the key in flight,
    // return without starting a second download.
    File stale = cache.getReadableFile(key);
    if (stale != null) {
      cache.deleteFile(stale);
    }
    // This callback only clears the in-flight mark and does not pass the downloaded path on;
    // because failure clears it too, a later loadFile can retry once five minutes have passed.
    downloadToFile(key, url, new BidCallback() {
      public void handleSuccess(String s) {
        long callbackStart = System.currentTimeMillis();
        FileCacheLoader.getInFlightKeys(FileCacheLoader.this).remove(key);
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1708241049183L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onFailure(String s) {
        long callbackStart = System.currentTimeMillis();
        FileCacheLoader.getInFlightKeys(FileCacheLoader.this).remove(key);
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1708241049183L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onSuccess(Object o) {
        long callbackStart = System.currentTimeMillis();
        // downloadToFile reports the absolute path of the written file, so the result is cast to
        // String.
        handleSuccess((String) o);
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1708241049183L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708241049183L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 确保 key 对应的文件已有可读缓存，没有则下载。
   *
   * @param key 资源标识。
   * @param url 资源 URL。
   * @param callback 成功或失败回调。
   * @see FileCacheLoader#loadFile
   */
  public void fetchFile(String key, String url, BidCallback<String> callback) {
    long startTime = System.currentTimeMillis();
    // On a cache hit the caller gets the absolute path synchronously, on the calling thread, and
    // no request is made.
    File existing = this.cache.getReadableFile(key);
    if (existing != null) {
      LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + key
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      callback.onSuccess(existing.getAbsolutePath());
    } else {
      // When the key is already downloading, this returns without invoking callback, so the caller
      // gets no result for this call.
      if (inFlightKeys.contains(key)) {
        // 防止并发下载相同的资源。
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + key
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049183L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      inFlightKeys.add(key);

      downloadToFile(key, url, new BidCallback() {
        public void handleSuccess(String s) {
          long callbackStart = System.currentTimeMillis();
          FileCacheLoader.getInFlightKeys(FileCacheLoader.this).remove(key);
          // The in-flight mark is cleared before the caller is notified, so a fetchFile issued
          // from inside the caller's callback is not turned away as a duplicate.
          if (callback != null) callback.onSuccess(s);
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1708241049182L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onFailure(String s) {
          long callbackStart = System.currentTimeMillis();
          FileCacheLoader.getInFlightKeys(FileCacheLoader.this).remove(key);
          if (callback != null) callback.onFailure(s);
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1708241049182L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onSuccess(Object o) {
          long callbackStart = System.currentTimeMillis();
          handleSuccess((String) o);
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1708241049183L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708241049183L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 从远端下载文件并写入目标缓存。
   *
   * @param key 资源标识。
   * @param url 文件地址。
   * @param callback 结果回调。
   */
  private void downloadToFile(String key, String url, BidCallback<String> callback) {
    long startTime = System.currentTimeMillis();
    Request request = new Request.Builder().url(url).build();

    // enqueue returns immediately, and either onFailure or onResponse runs later on an OkHttp
    // thread.
    HttpLogger.getHttpClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        long callbackStart = System.currentTimeMillis();
        if (callback != null) {
          // Connection-level failures such as timeouts report only the exception message, which
          // may be null.
          callback.onFailure(e.getMessage());
        }
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1708241049183L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        long callbackStart = System.currentTimeMillis();
        // The write target comes from getStrategyFile, whereas loadFile and fetchFile look up
        // cached files with getReadableFile; the response status is not examined before the body
        // is written.
        File targetFile = FileCacheLoader.getCache(FileCacheLoader.this).getStrategyFile(key);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
            Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
            + targetFile.getAbsolutePath());
        boolean success = false;
        String errorMessage = null;
        BufferedSink sink = null;
        try {
          try {
            // writeAll drains the response body into the buffered file sink, and close flushes it;
            // success is set only after close, so a failed flush counts as a failure.
            sink = Okio.buffer(Okio.sink(targetFile));
            sink.writeAll(response.body().source());
            sink.close();
            success = true;
          } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
          }
        } catch (Throwable t) {
          if (sink != null) {
            sink.close();
          }
          long callbackElapsed = System.currentTimeMillis() - callbackStart;
          if (callbackElapsed > 1708241049183L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          throw t;
        }
        // On the failure path this closes a sink that the exception left open.
        if (sink != null) {
          sink.close();
        }
        if (callback != null) {
          if (success) {
            callback.onSuccess(targetFile.getAbsolutePath());
          } else {
            // The failure text is a fixed prefix followed by the caught exception's message.
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
          }
        }
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1708241049183L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708241049183L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
