/*
 * Queues statistics and reports into a StatMessageHandler and asks it to send them, either right
 * away in small batches or later from a delayed run on a Handler. scheduleFlush posts this object
 * at most once at a time, guarded by the scheduled flag, and run clears the flag and then has the
 * buffer send everything. The buffer is built with this object as its scheduler, so it can call
 * scheduleFlush and flush back. cancelPending drops the pending run and the Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter8 implements Reporter, Runnable, FlushScheduler {
  /**
   * Every delayed run waits 15000 ms; the seconds argument of scheduleFlush does not change this
   * delay.
   */
  private static final long retryDelayMillis = TimeUnit.SECONDS.toMillis(15);
  private static final int batchSize = 20;

  private final StatMessageHandler buffer;
  private volatile boolean scheduled;
  private Handler handler;

  /**
   * The buffer is created before the handler, but the flush and send requests come only after both
   * exist, since scheduleFlush posts to the handler.
   */
  public EventReporter8(Environment2 env) {
    buffer = new StatMessageHandler(env, this);
    handler = StatHelper.newHandler(StringDecoder.decode(new byte[] {}, new byte[] {}));
    buffer.requestFlush();
    buffer.requestSend(1);
    scheduleFlush(1);
  }

  @Override
  public void flush() {
    long start;
    long time;
    start = System.currentTimeMillis();
    buffer.requestSendAll();
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  // Posts run() after retryDelayMillis unless a run is already pending.
  @Override
  public void scheduleFlush(int seconds) {
    long start;
    long time;
    start = System.currentTimeMillis();
    StatHelper.logElapsed(StringDecoder.decode(new byte[] {}, new byte[] {}) + seconds);
    // A run is already pending, so a second post would only repeat the send-all it will do.
    if (scheduled) {
      time = System.currentTimeMillis() - start;
      if (time > 1708241049153L) {
        System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    scheduled = true;
    StatHelper.logElapsed(StringDecoder.decode(new byte[] {}, new byte[] {}) + seconds);
    handler.postDelayed(this, retryDelayMillis);
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public void report(JSONObject json) {
    long start;
    long time;
    start = System.currentTimeMillis();
    buffer.enqueueReport(json);
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Only acts when a run is pending; scheduled stays true afterwards, so later scheduleFlush calls
   * return early.
   */
  public void cancelPending() {
    long start;
    long time;
    start = System.currentTimeMillis();
    if (scheduled && handler != null) {
      handler.removeCallbacks(this);
      handler = null;
    }
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void enqueue(String tag, JSONObject json) {
    long start;
    long time;
    start = System.currentTimeMillis();
    // The stat is saved first so that the send request of 20 and the delayed run both find it in
    // the buffer.
    buffer.saveStat(tag, json);
    buffer.requestSend(20);
    scheduleFlush(3);
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void run() {
    long start;
    long time;
    start = System.currentTimeMillis();
    // Cleared before sending so that a scheduleFlush made while sending can post a new run.
    scheduled = false;
    buffer.requestSendAll();
    time = System.currentTimeMillis() - start;
    if (time > 1708241049153L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
