/*
 * Runs a task repeatedly on a Handler's looper, with a first run after an initial delay and then
 * one run per interval. schedule stores the task, delay and interval and calls start. start posts
 * a start or pause message to the inner TickHandler, and each tick message runs the task and
 * queues the next tick. The enabled flag records whether the first delayed run has happened and is
 * persisted, so a later start, even in a new process, skips the delay and waits a full interval.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicTask {

   private Handler handler;
   private long interval;
   private Runnable task;
   private long delay;
   private SharedPrefsHelper2 settings;
   private boolean enabled;
   private boolean stopped;

   private static final int MSG_RESET = 0;
   private static final int MSG_START = 1;
   private static final int MSG_PAUSE = 2;
   private static final int MSG_TICK = 3;

   public PeriodicTask() {
      // The no-argument Handler binds to the Looper of the calling thread, so the object must be
      // created on a thread that has one; all ticks run there.
      this.handler = new PeriodicTask.TickHandler();
      this.settings = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.enabled = this.settings.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      this.stopped = true;
   }

   public static Runnable getTask(PeriodicTask periodicTask) {
      long startTime = System.currentTimeMillis();
      Runnable task = periodicTask.task;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return task;
   }

   public static long getDelay(PeriodicTask periodicTask) {
      long startTime = System.currentTimeMillis();
      long delay = periodicTask.delay;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return delay;
   }

   public static long getInterval(PeriodicTask periodicTask) {
      long startTime = System.currentTimeMillis();
      long interval = periodicTask.interval;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return interval;
   }

   private void startInternal() {
      long startTime = System.currentTimeMillis();
      this.enabled = true;
      // Persisting the flag lets later instances read it back in the constructor and skip the
      // initial delay.
      this.settings.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
      LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static void startTask(PeriodicTask periodicTask) {
      long startTime = System.currentTimeMillis();
      periodicTask.startInternal();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void start() {
      long startTime = System.currentTimeMillis();
      // Posting only when stopped keeps a second start from queuing a parallel tick chain; while
      // running, a repeated call posts nothing.
      if (this.stopped) {
         if (!this.enabled) {
            // Message 1 (MSG_START) schedules the first tick after the delay; message 2
            // (MSG_PAUSE) schedules it after a full interval.
            this.handler.sendEmptyMessage(1);
         } else {
            this.handler.sendEmptyMessage(2);
         }
      }

      LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.stopped = false;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void runTask() {
      long startTime = System.currentTimeMillis();
      // Cancels pending ticks before running now; the chain stays stopped until start is called
      // again.
      this.stop();
      this.task.run();
      // A manual run also counts as the first run, so a later start waits a full interval instead
      // of the delay.
      if (!this.enabled) {
         this.startInternal();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void stop() {
      long startTime = System.currentTimeMillis();
      // Only tick messages (what 3) are removed; a start or pause message already queued will
      // still post a tick.
      this.handler.removeMessages(3);
      LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.stopped = true;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void schedule(Runnable task, long delay, long interval) {
      long startTime = System.currentTimeMillis();
      this.task = task;
      this.delay = delay;
      // While running, start posts nothing, so a new interval applies at the next reschedule
      // because the handler reads it at each send; the new delay is used only by a later start
      // message.
      this.interval = interval;
      this.start();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429631L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public class TickHandler extends Handler {

      @Override
      public void handleMessage(Message msg) {
         long startTime = System.currentTimeMillis();
         switch(msg.what) {
         case 0:
            // Case 0 drops pending ticks and restarts the interval count from now.
            this.removeMessages(3);
            this.sendEmptyMessageDelayed(3, PeriodicTask.getInterval(PeriodicTask.this));
            break;
         case 1:
            Message firstTick = Message.obtain();
            firstTick.what = 3;
            // arg1 marks the first tick after the initial delay
            firstTick.arg1 = (int)PeriodicTask.getDelay(PeriodicTask.this);
            this.sendMessageDelayed(firstTick, PeriodicTask.getDelay(PeriodicTask.this));
            break;
         case 2:
            this.sendEmptyMessageDelayed(3, PeriodicTask.getInterval(PeriodicTask.this));
            break;
         case 3:
            PeriodicTask.getTask(PeriodicTask.this).run();
            // Only the first delayed tick carries arg1 equal to the delay; later ticks are empty
            // messages with arg1 0. For example, a delay of 5000 gives the first tick arg1 5000,
            // which marks the task enabled. With a delay of 0, every tick matches and re-persists
            // the flag.
            if (msg.arg1 == PeriodicTask.getDelay(PeriodicTask.this)) {
               PeriodicTask.startTask(PeriodicTask.this);
            }

            // The next tick is queued after the task returns, so the period is the interval plus
            // the task's run time.
            this.sendEmptyMessageDelayed(3, PeriodicTask.getInterval(PeriodicTask.this));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1711010429630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
