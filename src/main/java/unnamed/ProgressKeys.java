package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * The key under which a screen's progress is kept: the player's name, "" for the local player,
 * as the engine stores a won level.
 */
public final class ProgressKeys {

    public static String forActivity(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("user.name", "");
    }
}
