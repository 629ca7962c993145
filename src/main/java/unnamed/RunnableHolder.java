/*
 * Public mutable box holding one Runnable that callers may read or swap.
 */
package unnamed;

public class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
