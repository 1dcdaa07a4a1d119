/*
 * Relays consent-flow callbacks into the loading activity and records each stage in consentStatus.
 * On termination it either performs a finish that proceedToMain deferred or, while not paused,
 * enables ads and reports that loading is done.
 */
package com.dorlavia.android.util.loading;

import unnamed.GameListener;

public final class ConsentListener {
    public final PLoadingActivity activity;

    public ConsentListener(PLoadingActivity activity) {
        this.activity = activity;
    }

    public final boolean onConsentShown() {
        activity.consentStatus = PLoadingActivity.ConsentStatus.SHOWN;
        // Returns false once the activity has paused.
        return !activity.paused;
    }

    public final void onConsentTerminated() {
        activity.consentStatus = PLoadingActivity.ConsentStatus.TERMINATED;
        if (activity.pendingFinish) {
            activity.proceedToMain(false);
        } else if (!activity.paused) {
            activity.setAdsEnabled(true);
            GameListener listener = activity.gameListener;
            if (listener != null) listener.onLoadingDone();
        }
    }
}
