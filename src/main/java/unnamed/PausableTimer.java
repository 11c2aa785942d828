/*
 * Counts time toward a fixed duration using Android's SystemClock.elapsedRealtime, and can be
 * paused and resumed without losing the time already counted. The field elapsed holds the counted
 * total and startTime the last checkpoint; each step adds the gap since the checkpoint and moves
 * the checkpoint to now. Nothing runs until resume() sets a checkpoint and posts the first tick.
 * After that, each tick reports either onTick or, once elapsed reaches duration, onFinish, and
 * queues the next tick unless it has finished. pause() and halt() remove the queued tick, and the
 * handler and the public methods all lock on the timer instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {
   /**
    * Last checkpoint on the elapsedRealtime clock, in milliseconds; each tick or pause measures
    * its gap from here.
    */
   private long startTime;
   private final long duration;
   private final long interval;
   /**
    * Milliseconds counted so far, excluding any time since startTime.
    */
   private long elapsed;
   /**
    * While true, ticks return without queueing another, so the chain stops.
    */
   private boolean paused;
   /**
    * Tick messages use this code, so that pause() and halt() can remove exactly the queued tick.
    */
   private static final int MESSAGE_TICK = 1;

   private Handler handler;

   public PausableTimer(long millisInFuture, long countDownInterval) {
      this.duration = millisInFuture;
      this.interval = countDownInterval;
      this.elapsed = 0;
      this.paused = false;
      // A Handler made without a Looper is bound to the looper of the thread that constructs the
      // timer, so onTick and onFinish run on that thread.
      this.handler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
            long startMillis = System.currentTimeMillis();
            try {
               synchronized (PausableTimer.this) {
                  // A tick that arrives while paused queues nothing further; resume() starts a new
                  // chain.
                  if (PausableTimer.isPaused(PausableTimer.this)) return;

                  long lastTime = PausableTimer.getStartTime(PausableTimer.this);
                  // The checkpoint moves to now before the gap is added, so the next tick measures
                  // only the time after this one.
                  PausableTimer.setStartTime(PausableTimer.this, SystemClock.elapsedRealtime());
                  long delta = PausableTimer.getStartTime(PausableTimer.this) - lastTime;
                  addElapsed(PausableTimer.this,delta);
                  if (PausableTimer.getDuration(PausableTimer.this) <= PausableTimer.getElapsed(PausableTimer.this)) {
                     // No further message is sent, so onFinish ends the chain and is not called
                     // again by the handler.
                     onFinish(PausableTimer.getElapsed(PausableTimer.this));
                     return;
                  }

                  onTick(PausableTimer.getElapsed(PausableTimer.this));

                  // With one interval or less remaining, the delay is the time left, so the last
                  // tick lands when the duration is reached.
                  long delay = PausableTimer.getDuration(PausableTimer.this) - PausableTimer.getElapsed(PausableTimer.this);

                  // Align the next tick to the interval grid when more than one interval remains
                  if (delay > PausableTimer.getInterval(PausableTimer.this)) {
                     // Aims at the next multiple of interval, measured from the checkpoint and
                     // corrected for time already spent in onTick. Example: interval 1000 and
                     // elapsed 2300 give 1000 - 300 = 700 ms, so the next tick lands near elapsed
                     // 3000.
                     delay = PausableTimer.getStartTime(PausableTimer.this) + PausableTimer.getInterval(PausableTimer.this) - SystemClock.elapsedRealtime()
                           - (PausableTimer.getElapsed(PausableTimer.this) % PausableTimer.getInterval(PausableTimer.this));
                  }

                  while (delay < 0) delay += PausableTimer.getInterval(PausableTimer.this);

                  sendMessageDelayed(obtainMessage(MESSAGE_TICK), delay);
               }
            } finally {
               long took = System.currentTimeMillis() - startMillis;
               if (took > 1708241049178L) {
                  System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
               }
            }

         }
      };
   }

   public abstract void onFinish(long elapsedTime);

   public abstract void onTick(long elapsedTime);

   /**
    * These static accessors take the timer as a parameter and do no locking themselves; the
    * handler calls them inside synchronized(timer). This one returns the new total.
    */
   public static long addElapsed(PausableTimer pausableTimer, long delta) {
      long startMillis = System.currentTimeMillis();
      pausableTimer.elapsed += delta;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return pausableTimer.elapsed;
   }

   public static long getStartTime(PausableTimer pausableTimer) {
      long startMillis = System.currentTimeMillis();
      long startTime = pausableTimer.startTime;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return startTime;
   }

   public static long getDuration(PausableTimer pausableTimer) {
      long startMillis = System.currentTimeMillis();
      long duration = pausableTimer.duration;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return duration;
   }

   public static long getElapsed(PausableTimer pausableTimer) {
      long startMillis = System.currentTimeMillis();
      long elapsed = pausableTimer.elapsed;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return elapsed;
   }

   public static long setStartTime(PausableTimer pausableTimer, long startTime) {
      long startMillis = System.currentTimeMillis();
      pausableTimer.startTime = startTime;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return startTime;
   }

   public static boolean isPaused(PausableTimer pausableTimer) {
      long startMillis = System.currentTimeMillis();
      boolean paused = pausableTimer.paused;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return paused;
   }

   public static long getInterval(PausableTimer pausableTimer) {
      long startMillis = System.currentTimeMillis();
      long interval = pausableTimer.interval;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return interval;
   }

   /**
    * Counts the time up to now before freezing, and reports it through onTick, so the listener
    * sees the value at the moment of the pause.
    */
   public synchronized PausableTimer pause() {
      long startMillis = System.currentTimeMillis();
      this.paused = true;
      this.handler.removeMessages(MESSAGE_TICK);
      long lastTime = this.startTime;
      this.startTime = SystemClock.elapsedRealtime();
      long delta = this.startTime - lastTime;
      this.elapsed += delta;
      onTick(this.elapsed);
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return this;
   }

   /**
    * If the time is already used up, onFinish fires at once and no tick is queued. Otherwise the
    * checkpoint restarts at now and a tick is posted with no delay, so the first tick reports the
    * unchanged total.
    */
   public synchronized PausableTimer resume() {

      long startMillis = System.currentTimeMillis();
      this.paused = false;
      if (this.duration <= this.elapsed) {
         onFinish(this.elapsed);
         long took = System.currentTimeMillis() - startMillis;
         if (took > 1708241049178L) {
            System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      this.startTime = SystemClock.elapsedRealtime();
      this.handler.sendMessage(this.handler.obtainMessage(MESSAGE_TICK));
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return this;
   }

   /**
    * Only elapsed and paused change here; startTime and any queued tick stay as they are.
    */
   public synchronized void reset() {

      long startMillis = System.currentTimeMillis();
      this.elapsed = 0;
      this.paused = false;
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * While running, it adds the live time since the checkpoint: elapsed 3000 with a checkpoint 400
    * ms ago gives 3400. While paused, it returns elapsed as it is.
    */
   public final synchronized long getCurrentElapsed() {
      long startMillis = System.currentTimeMillis();
      long current = this.elapsed + (this.paused ? 0 : SystemClock.elapsedRealtime() - this.startTime);
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

      return current;
   }

   /**
    * Unlike pause(), this stops the ticks without counting the time since the last tick and
    * without calling onTick.
    */
   public synchronized void halt() {

      long startMillis = System.currentTimeMillis();
      this.paused = true;
      this.handler.removeMessages(MESSAGE_TICK);
      long took = System.currentTimeMillis() - startMillis;
      if (took > 1708241049178L) {
         System.out.println(took + LogUtil.decode(new byte[]{}, new byte[]{}));
      }

   }
}
