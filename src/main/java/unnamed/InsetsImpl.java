/*
 * Base implementation behind an insets wrapper that stores only the platform insets it was built
 * with. Every query returns that stored value, a neutral default (false, NONE or null), or does
 * nothing. The class is not final, so subclasses can override individual answers. Equality and
 * hashing use only visibility, consumed state, system and tappable insets and the display cutout,
 * never the stored platform insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsImpl {
    /**
     * Built once at class load by picking the builder for the running SDK (30 and up, 29, or
     * older), then chaining display, stable and plain insets.
     */
    public static final InsetsWrapper CONSUMED_INSETS;
    public final InsetsWrapper platformInsets;

    static {
        CONSUMED_INSETS = (Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30() : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase()).build().impl.getDisplayInsets().impl.getStableInsets().impl.getInsets();
    }

    public InsetsImpl(final InsetsWrapper insets) {
        this.platformInsets = insets;
    }

    /**
     * Ignores all four amounts and returns the shared consumed instance.
     */
    public InsetsWrapper inset(final int n, final int n2, final int n3, final int n4) {
        return InsetsImpl.CONSUMED_INSETS;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public void setRootInsets(final InsetsWrapper rootInsets) {
    }

    public void setTypeInsets(final InsetValues[] typeInsets) {
    }

    public void setTypeInset(final InsetValues typeInset) {
    }

    public DisplayCutoutWrapper getDisplayCutout() {
        return null;
    }

    public InsetsWrapper getDisplayInsets() {
        return this.platformInsets;
    }

    public InsetsWrapper getStableInsets() {
        return this.platformInsets;
    }

    public InsetsWrapper getInsets() {
        return this.platformInsets;
    }

    public InsetValues getTappableInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.NONE;
    }

    public void applyToView(final View view) {
    }

    @Override
    public int hashCode() {
        // Hashes the same five accessors that equals compares, so hashCode stays consistent with
        // equals even when a subclass overrides them.
        return Objects.hash(new Object[]{this.isVisible(), this.isConsumed(), this.getSystemInsets(), this.getTappableInsets(), this.getDisplayCutout()});
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsImpl)) {
            return false;
        }
        final InsetsImpl other = (InsetsImpl)o;
        return this.isVisible() == other.isVisible() && this.isConsumed() == other.isConsumed() && Objects.equals(this.getSystemInsets(), other.getSystemInsets()) && Objects.equals(this.getTappableInsets(), other.getTappableInsets()) && Objects.equals(this.getDisplayCutout(), other.getDisplayCutout());
    }
}
