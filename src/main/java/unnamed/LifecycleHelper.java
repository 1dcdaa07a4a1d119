package unnamed;

import com.dorlavia.bomb.free.Preferences;
import com.dorlavia.bomb.free.R;

/**
 * Drives a settings screen's callbacks through the screen's life cycle.
 */
public final class LifecycleHelper {

    public final Preferences activity;
    public final PreferenceCallbacks callbacks;

    /**
     * Read by the screen's onDestroy: the callbacks are destroyed only when neither is set.
     */
    public boolean destroyed, retained;

    public LifecycleHelper(final Preferences activity) {
        this.activity = activity;
        this.callbacks = activity;
    }

    /**
     * Sets the content layout that buildScreen inflates; the texts must resolve before the screen
     * is built, also when the screen is the first one started.
     */
    public final void init() {
        this.activity.setContentView(R.layout.preferences);
        StringTable.init(this.activity);
        this.callbacks.buildScreen();
    }

    public final void onResume() {
        this.callbacks.onShow();
    }

    public final void onPause() {
        this.callbacks.onHide();
    }

    /**
     * The screen is built again for the new configuration.
     */
    public final void onConfigurationChanged() {
        this.callbacks.buildScreen();
    }
}
