/*
 * Handles the settings rows, with kind choosing the action: 0 shows the ad service's consent form,
 * 1 opens its ad inspector, 2 opens the follow-us web page, 3 opens the store page of the paid
 * app, and 4 shows an about dialog with the app name and version. Any other kind does nothing, and
 * every click is reported as handled.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.dorlavia.bomb.free.BuildConfig;
import com.dorlavia.bomb.free.R;

/**
 * The settings screen's rows: 0 consent form, 1 ad inspector (both belong to the ad service),
 * 2 follow us, 3 paid version, 4 about.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    /**
     * The page "follow us" opens.
     */
    public static final String FOLLOW_US_URL = "https://www.facebook.com/dorlavia";

    public final Activity activity;
    public final int kind;

    public PreferenceClickListener(final Activity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        switch (this.kind) {
            case 0:
                AdFactory.instance().showConsentForm(this.activity);
                break;
            case 1:
                AdFactory.instance().openAdInspector(this.activity);
                break;
            case 2:
                // ACTION_VIEW on an https URI lets the system pick an app that can show the page.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FOLLOW_US_URL)));
                break;
            case 3:
                // The paid app is the free one's package without its ".free" ending.
                final String paidPackage = this.activity.getPackageName().replace(".free", "");
                // The market: scheme asks an installed store app to open that package's details
                // page.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paidPackage)));
                break;
            case 4:
                // The OK button has a null listener, so pressing it just closes the dialog.
                new AlertDialog.Builder(this.activity)
                        .setTitle(this.activity.getString(R.string.app_name))
                        .setMessage(BuildConfig.VERSION_NAME)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
        }
        // Returning true marks the click as consumed, so the preference's own default click
        // handling does not run.
        return true;
    }
}
