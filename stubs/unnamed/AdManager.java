// Stand-in for the ad and consent service: loads no ad, and needs no consent, so a consent
// request reports at once that the consent flow has terminated.
package unnamed;

import android.app.Activity;

import com.dorlavia.android.util.loading.ConsentListener;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void setup(Activity activity) {
    }

    public void requestConsent(Activity activity, ConsentListener listener, boolean fromUser) {
        listener.onConsentTerminated();
    }
}
