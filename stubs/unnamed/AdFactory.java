// Stand-in for the ad and consent service: makes listeners that show no ad; no consent is needed
// and there is no ad inspector.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdFactory {
    public static final AdFactory INSTANCE = new AdFactory();

    public static AdFactory instance() {
        return INSTANCE;
    }

    public GameListener createListener(boolean adAllowed, Activity activity) {
        return new GameListener();
    }

    public boolean isConsentRequired(Context context) {
        return false;
    }

    public boolean isInspectorAvailable() {
        return false;
    }

    /**
     * The consent and inspector rows are never shown (see above), so these open nothing.
     */
    public void showConsentForm(Activity activity) {
    }

    public void openAdInspector(Activity activity) {
    }
}
