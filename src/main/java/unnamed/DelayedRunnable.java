package unnamed;

import com.dorlavia.android.util.loading.PLoadingActivity;

/**
 * Work the loading screen posts; kind 2 is the end of its delay, which goes on to the main menu.
 */
public final class DelayedRunnable implements Runnable {
    public final PLoadingActivity activity;
    public final int kind;

    public DelayedRunnable(PLoadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            activity.proceedToMain(false);
        }
    }
}
