/*
 * Abstract Runnable that stores a millisecond delay and a callback; subclasses supply run().
 */
package unnamed;

public abstract class DelayedTask implements Runnable {

    public long delayMillis;

    public TaskCallback callback;

    public DelayedTask(long delayMillis, TaskCallback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
