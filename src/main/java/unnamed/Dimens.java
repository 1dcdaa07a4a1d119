/*
 * Keeps static screen metrics, filled from the system resources when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * The screen's metrics; MainActivity refreshes them from its display.
 */
public final class Dimens {
    public static final DisplayMetrics metrics = new DisplayMetrics();
    public static final Point screenSize = new Point();

    static {
        metrics.setTo(Resources.getSystem().getDisplayMetrics());
        screenSize.set(metrics.widthPixels, metrics.heightPixels);
    }

    public static int toPixels(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5 pixels.
        return (int) (dp * metrics.density + 0.5f);
    }
}
