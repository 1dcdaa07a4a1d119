/*
 * Provides a future's compare-and-set operations by locking on the future itself, so each check
 * and write on listeners, value or waiters happens as one step relative to the others.
 */
package unnamed;

public final class FutureStateHelper extends FutureAtomicHelper {
  @Override
  public final boolean compareAndSetListener(FutureState future, FutureListener expect, FutureListener update) {
    synchronized (future) {
      // The comparison is by reference, not equals; the method returns false without writing if
      // the field no longer holds expect.
      if (future.listeners != expect) return false;
      future.listeners = update;
      return true;
    }
  }

  @Override
  public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
    synchronized (future) {
      if (future.value != expect) return false;
      future.value = update;
      return true;
    }
  }

  @Override
  public final boolean compareAndSetWaiters(FutureState future, FutureWaiter expect, FutureWaiter update) {
    synchronized (future) {
      if (future.waiters != expect) return false;
      future.waiters = update;
      return true;
    }
  }

  @Override
  public final void putNextWaiter(FutureWaiter waiter, FutureWaiter next) {
    // No lock is taken for these plain field writes, unlike the compare-and-set methods.
    waiter.next = next;
  }

  @Override
  public final void putThread(FutureWaiter waiter, Thread t) {
    waiter.thread = t;
  }
}
