/*
 * Process-wide singleton that exposes a lifecycle registry and counts resumed activities;
 * activityResumed acts only on the first resume, either dispatching ON_RESUME once a pause was
 * sent or removing delayedPauseRunnable from the handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;

public final class ProcessLifecycleOwner implements AppLifecycleOwner {

    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final androidx.lifecycle.a registry = new androidx.lifecycle.a(this);
    public final ActionRunnable delayedPauseRunnable = new ActionRunnable(this, 3);
    public final ProcessInitListener initializationListener = new ProcessInitListener(this);
    public Handler handler;

    public final void activityResumed() {
        ++this.resumedCounter;
        // Example: a count going from 0 to 1 acts; going from 1 to 2 does nothing.
        if (this.resumedCounter == 1) {
            if (this.pauseSent) {
                this.registry.e(Lifecycle$Event.ON_RESUME);
                this.pauseSent = false;
            } else {
                Handler h = this.handler;
                // handler must be set before any first resume that arrives while pauseSent is
                // false.
                NullChecks.checkNotNull(h);
                h.removeCallbacks(this.delayedPauseRunnable);
            }
        }

    }

    @Override
    public final AppLifecycle getLifecycle() {
        return this.registry;
    }

    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
}
