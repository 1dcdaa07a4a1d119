/*
 * Requests runtime permissions after checking and filtering their names. Any null or empty entry
 * throws IllegalArgumentException. Below API 33, POST_NOTIFICATIONS entries are dropped, since
 * that runtime permission exists only from API 33. If every entry is dropped, nothing is
 * requested, and below API 23 no request is ever made.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequestHelper extends ContextHelpers
{
    public static void requestPermissionsFiltered(final BaseActivity activity, final String[] array, final int requestCode) {
        // Stores indices rather than names, so each repeated POST_NOTIFICATIONS entry is removed.
        final HashSet set = new HashSet();
        for (int i = 0; i < array.length; ++i) {
            if (TextUtils.isEmpty(array[i])) {
                throw new IllegalArgumentException(StringConcat.appendAndBuild(new StringBuilder("Permission request for permissions "), Arrays.toString(array), " must not contain null or empty values"));
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(array[i], "android.permission.POST_NOTIFICATIONS")) {
                set.add(i);
            }
        }
        final int size = set.size();
        String[] elements;
        if (size > 0) {
            // For example, on API 31, [CAMERA, POST_NOTIFICATIONS] yields a one-element array
            // holding CAMERA.
            elements = new String[array.length - size];
        }
        else {
            elements = array;
        }
        if (size > 0) {
            if (size != array.length) {
                for (int j = 0, n2 = 0; j < array.length; ++j) {
                    if (!set.contains(j)) {
                        elements[n2] = array[j];
                        ++n2;
                    }
                }
            }
            else {
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityApi23.requestPermissions(activity, elements, requestCode);
        }
    }
}
