// Stand-in for the ad and consent service: the service's life-cycle hook, which has nothing to
// follow since no ad is shown.
package unnamed;

import android.app.Activity;

public enum AdLifecycle {
    INSTANCE;

    public void attach(Activity activity) {
    }
}
