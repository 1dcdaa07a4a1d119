package unnamed;

import android.app.Activity;
import android.preference.CheckBoxPreference;

import java.util.HashSet;

/**
 * Shared pieces of the settings screen and log tags.
 */
public abstract class BaseView {

    /**
     * The settings screens that were created.
     */
    public static final HashSet<Class<?>> classes = new HashSet<Class<?>>();

    public static void registerClass(final Class<?> screenClass) {
        classes.add(screenClass);
    }

    /**
     * A check box stored under key in the default shared preferences, where the game reads it
     * (GameSoundController: "sound.activation.default", "vibrator"); on until the player turns it
     * off. The title is the key's text.
     */
    public static CheckBoxPreference createPreference(final Activity activity, final String key) {
        final CheckBoxPreference preference = new CheckBoxPreference(activity);
        preference.setKey(key);
        preference.setDefaultValue(true);
        preference.setTitle(StringTable.getString(key));
        return preference;
    }

    /**
     * A log tag: prefix followed by the class's simple name, e.g. "max GameRenderer".
     */
    public static String makeTag(final Class<?> c, final String prefix) {
        return prefix + c.getSimpleName();
    }
}
