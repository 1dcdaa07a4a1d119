/*
 * Event loop base that tracks its users in one long counter and runs queued tasks one per call.
 */
package unnamed;

public abstract class ThreadEventLoop extends kotlinx.coroutines.b
{
    public long activeUnits;
    public TaskDeque taskQueue;
    public boolean shutdownRequested;

    public final void decrementUseCount() {
        // Removes one 2^32 unit. Units of 1 added by incrementUseCount(false) keep the total
        // positive: one false and one true increment followed by one decrement leaves 1, so
        // shutdown is not called.
        final long activeUnits = this.activeUnits - 4294967296L;
        this.activeUnits = activeUnits;
        if (activeUnits > 0L) {
            return;
        }
        if (this.shutdownRequested) {
            this.shutdown();
        }
    }

    public abstract Thread getThread();

    public abstract void shutdown();

    public final void incrementUseCount(final boolean b) {
        this.activeUnits += (b ? 4294967296L : 1L);
        if (!b) {
            this.shutdownRequested = true;
        }
    }

    /**
     * Returns false when the queue is absent or empty, so callers can loop until it returns false.
     */
    public final boolean processNextTask() {
        final TaskDeque queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        final QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
