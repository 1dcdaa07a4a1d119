// Stand-in for the ad and consent service: a screen's ad listener that shows no ad. showAd
// answers false, so every caller goes on as it does without an ad.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.preference.PreferenceScreen;
import android.view.View;

import com.dorlavia.android.util.gps.AdPlacement;

public class GameListener {

    public void attach(GameLayout layout) {
    }

    public void onLayoutReady(View view) {
    }

    public void onLoadingDone() {
    }

    public boolean showAd(Activity activity, AdPlacement placement, Runnable afterAd) {
        return false;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void addToScreen(PreferenceScreen screen) {
    }

    public void destroy() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    /**
     * The service's page of other free apps: the stand-in has none and opens nothing.
     */
    public boolean openFreeApps(Activity activity) {
        return false;
    }
}
