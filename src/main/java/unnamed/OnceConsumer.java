/*
 * Forwards only the first value passed to accept to the wrapped Consumer and ignores every later
 * one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceConsumer<T> implements Consumer<T> {
    private final Consumer<T> delegate;
    private final AtomicBoolean called = new AtomicBoolean(false);

    public OnceConsumer(Consumer<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(T value) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one call, even across threads, flip the flag; with a null
        // delegate the first call still uses up that single chance.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.accept(value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429845L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
