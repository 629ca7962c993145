/*
 * Wraps a consumer so that, if no value arrives within the given delay, a fallback value is
 * delivered on the main thread instead. The constructor posts the fallback task at once. Any
 * accept call cancels that task before forwarding, so a value that arrives first stops the
 * fallback from firing. The after-task runs only on the fallback path.
 */
package unnamed;

public class DelayedConsumer<T> implements Consumer<T> {

   private final Consumer<T> delegate;
   private final Runnable postedTask;
   private Runnable afterTask;

   public DelayedConsumer(Consumer<T> delegate, int delayMillis, T fallbackValue) {
      this.delegate = delegate;
      // Kept in a field so accept can cancel this exact Runnable.
      this.postedTask = () -> {
         this.deliver(fallbackValue);
      };
      ThreadUtils2.postMainDelayed(this.postedTask, delayMillis);
   }

   private void deliver(T value) {
      long startTime = System.currentTimeMillis();
      // Goes through accept so the cancel and the delegate null check apply to the fallback too.
      this.accept(value);
      if (this.afterTask != null) {
         this.afterTask.run();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429846L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void accept(T value) {
      long startTime = System.currentTimeMillis();
      ThreadUtils2.cancelMain(this.postedTask);
      if (this.delegate != null) {
         this.delegate.accept(value);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429846L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setAfterTask(Runnable afterTask) {
      long startTime = System.currentTimeMillis();
      this.afterTask = afterTask;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429846L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
