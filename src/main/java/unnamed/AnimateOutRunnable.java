package unnamed;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

/**
 * Runs after the exit screen's ad has closed: the screen then scales out.
 */
public final class AnimateOutRunnable implements Runnable {
    public final PLoadingBackActivity activity;

    public AnimateOutRunnable(PLoadingBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animateOut();
    }
}
