/*
 * Runs a two-stage consent flow with one class. An instance built from a zzj handles the
 * info-update success: if a form is available, it passes a fresh instance built around
 * ConsentManager.INSTANCE on for the form load, and that second instance handles the form-load
 * success by showing the form or ending the flow. Each callback casts consentManager to the type
 * its own stage stores, so calling one stage's method on the other stage's instance throws
 * ClassCastException. When no form is shown, a non-null loadingCallback gets onConsentTerminated.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.dorlavia.android.util.consent.ConsentManager;
import com.dorlavia.android.util.loading.ConsentListener;

public final class ConsentCallback implements InfoUpdateSuccessListener, FormLoadSuccessListener {
    /**
     * Holds the zzj from the first constructor or the ConsentManager from the second; it is typed
     * Object so both stages can share the field.
     */
    public final Object consentManager;
    public final boolean callFromPreference;
    public final Activity activity;
    public final ConsentListener loadingCallback;

    public ConsentCallback(zzj consentInformation, Activity activity, ConsentListener loadingCallback, boolean callFromPreference) {
        this.consentManager = consentInformation;
        this.activity = activity;
        this.loadingCallback = loadingCallback;
        this.callFromPreference = callFromPreference;
    }

    public ConsentCallback(ConsentManager consentManager, boolean callFromPreference, Activity activity, ConsentListener loadingCallback) {
        this.consentManager = consentManager;
        this.callFromPreference = callFromPreference;
        this.activity = activity;
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = ConsentManager.INSTANCE;
        zzj consentInformation = (zzj) this.consentManager;
        String tag = ConsentLog.TAG;
        if (consentInformation.isConsentFormAvailable()) {
            Log.i(tag, "loadForm");
            // The second-stage instance carries over the same activity, listener and preference
            // flag.
            ConsentCallback consentCallback = new ConsentCallback(manager, callFromPreference, activity, loadingCallback);
            ConsentErrorHandler errorHandler = new ConsentErrorHandler(loadingCallback, 2);
            zza.zza(activity).zzc().zzb(consentCallback, errorHandler);
            Log.i(tag, "Consent Status end : ".concat(ConsentManager.statusName(consentInformation.getConsentStatus())));
        } else {
            Log.i(tag, "ConsentForm is unavailable");
            if (this.loadingCallback != null) {
                this.loadingCallback.onConsentTerminated();
            }
        }

    }

    @Override
    public void onConsentFormLoadSuccess(LoadedConsentForm form) {
        ConsentManager manager = (ConsentManager) this.consentManager;
        Activity activity = this.activity;
        ConsentListener loadingCallback = this.loadingCallback;
        String tag = ConsentLog.TAG;
        // Unless called from preferences, the form shows only when the stored status equals 2 and
        // onConsentShown returns true; from preferences it shows regardless. Example: status 1
        // without the flag logs "not required" and terminates, and onConsentShown is never called
        // because the || short-circuits.
        if (!this.callFromPreference && (AppUtils.getConsentInformation(activity).getConsentStatus() != 2 || !loadingCallback.onConsentShown())) {
            Log.i(tag, "ConsentStatus not required");
            if (loadingCallback != null) {
                loadingCallback.onConsentTerminated();
            }
        } else {
            Log.i(tag, "ConsentStatus required (callFromPreference=" + this.callFromPreference + ")");
            form.show(activity, new ConsentFormDismissHandler(manager, activity, loadingCallback));
        }
    }
}
