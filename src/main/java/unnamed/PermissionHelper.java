package unnamed;

import android.app.Activity;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * The settings screen asks for no permission at run time (vibration is granted at install), so
     * no result has anything waiting on it.
     */
    public static void handleResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
    }
}
