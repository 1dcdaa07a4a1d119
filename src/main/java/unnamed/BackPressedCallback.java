package unnamed;

import android.app.Activity;

/**
 * Runs after the ad shown on back (if any) is closed: leaves the screen as back would have.
 */
public final class BackPressedCallback implements Runnable {

    public final Activity activity;

    public BackPressedCallback(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
