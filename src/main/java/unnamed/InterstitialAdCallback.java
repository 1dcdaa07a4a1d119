/*
 * Forwards interstitial ad callbacks for one placement to an adapter, a completion listener and
 * mediation logging. Closing notifies the adapter, except for APP_BACK, then always completes the
 * listener; a show failure with an AdError goes to the adapter's static handler; opens and clicks
 * are logged; the other callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.dorlavia.android.util.ads.Mediation$ACTION;
import com.dorlavia.android.util.ads.Mediation$FORMAT;
import com.dorlavia.android.util.gps.AdPlacement;

import java.util.Locale;

public final class InterstitialAdCallback implements MediationInterstitialAdCallback {

    public final InfosAppsAdapter adapter;
    public final AdPlacement placement;
    public final AdCompletionListener listener;

    public InterstitialAdCallback(InfosAppsAdapter adapter, AdPlacement placement, AdCompletionListener listener) {
        this.adapter = adapter;
        this.placement = placement;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        AdCompletionListener listener = this.listener;
        AdPlacement placement = this.placement;
        AdPlacement appBack = AdPlacement.APP_BACK;
        InfosAppsAdapter adapter = this.adapter;
        if(placement != appBack){
            adapter.onInterstitialClosed();
        }
        // The listener is completed after the adapter, for every placement.
        listener.onAdCompleted();
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdPlacement placement = this.placement;
        InfosAppsAdapter.onShowFailed(this.adapter, placement, "InfosAppsAdapter", adError);
    }

    @Override
    public final void onAdFailedToShow(String message) {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdOpened() {
        AdPlacement placement = this.placement;

        // Logs format, action, the name derived from "InfosAppsAdapter" and the placement
        // lowercased with Locale.ROOT, so the text does not depend on the device locale; a
        // placement printing as APP_BACK is logged as app_back.
        AppUtils.logMediation(Mediation$FORMAT.INTERSTITIAL, Mediation$ACTION.SHOW, AppUtils.mediationName("InfosAppsAdapter"), placement.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public final void reportAdClicked() {
        AdPlacement placement = this.placement;

        AppUtils.logMediation(Mediation$FORMAT.INTERSTITIAL, Mediation$ACTION.CLICK, AppUtils.mediationName("InfosAppsAdapter"), placement.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public final void reportAdImpression() {
    }
}
