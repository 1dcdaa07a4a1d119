/*
 * Wraps a possibly null DisplayCutout so that wrappers compare, hash and print by the cutout they
 * hold.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // plain wrapper.
        if (obj == null || DisplayCutoutWrapper.class != obj.getClass())
            return false;

        DisplayCutoutWrapper that = (DisplayCutoutWrapper) obj;

        // A null cutout is equal to another null cutout, and hashes to 0.
        return Objects.equals(cutout, that.cutout);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cutout);
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
