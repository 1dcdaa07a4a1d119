package unnamed;

import android.content.Context;

/**
 * The program's texts. A key names a string resource with its dots as underscores; the bundle
 * (android-util, android-game, structure) only groups the keys.
 */
public final class StringTable {
    public static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static String get(String key, String bundle) {
        return getString(key);
    }

    public static String getString(String key, String bundle) {
        return getString(key);
    }

    public static String getString(String key) {
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return context.getString(id);
    }
}
