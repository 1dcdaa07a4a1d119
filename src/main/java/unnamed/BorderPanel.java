/*
 * Builds a vertical LinearLayout holding three FrameLayout slots, and each setter empties its slot
 * before adding, so after a call that slot holds just the given view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A column of three parts, top, centre and bottom; setting a part replaces what it held.
 */
public final class BorderPanel extends LinearLayout {
    public final FrameLayout top;
    public final FrameLayout center;
    public final FrameLayout bottom;

    public BorderPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.top = new FrameLayout(context);
        this.center = new FrameLayout(context);
        this.bottom = new FrameLayout(context);
        // The order of these adds fixes the order on screen, with top first and bottom last.
        addView(top);
        addView(center);
        addView(bottom);
    }

    public final void setTop(View view) {
        // Clearing first also detaches the view if it already sat here, so setting it again does
        // not fail for having a parent.
        top.removeAllViews();
        top.addView(view);
    }

    public final void setCenter(View view) {
        center.removeAllViews();
        center.addView(view);
    }

    public final void setBottom(View view) {
        bottom.removeAllViews();
        bottom.addView(view);
    }
}
