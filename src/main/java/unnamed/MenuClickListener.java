/*
 * Handles the main menu's non-game buttons, with kind choosing the action: 0 opens help, 1 asks
 * the activity's game listener to open free apps, and any other value opens the options screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorlavia.bomb.free.HelpActivity;
import com.dorlavia.bomb.free.Preferences;

/**
 * The main menu's other buttons: 0 help, 1 free apps (the ad service's page), 2 options.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public MenuClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 1:
                // With no game listener set, this tap does nothing.
                if (activity.gameListener != null) activity.gameListener.openFreeApps(activity);
                break;
            // Covers kind 2 and every other value.
            default:
                activity.startActivity(new Intent(activity, Preferences.class));
                break;
        }
    }
}
