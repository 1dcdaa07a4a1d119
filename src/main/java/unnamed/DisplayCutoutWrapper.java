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

        // An exact class match keeps equals symmetric.
        if (obj == null || DisplayCutoutWrapper.class != obj.getClass())
            return false;

        DisplayCutoutWrapper that = (DisplayCutoutWrapper) obj;

        // equals accepts a null cutout, but hashCode needs it non-null.
        return Objects.equals(cutout, that.cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
