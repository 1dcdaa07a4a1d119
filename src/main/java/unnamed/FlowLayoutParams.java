/*
 * Layout params that add wrap-before, wrap-after, collapsed and fill-width flags and x and y
 * gravity to ExtendedLinearLayoutParams; every constructor only delegates to the superclass, so
 * the added fields start false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends ExtendedLinearLayoutParams {

    public boolean wrapBefore;
    public boolean wrapAfter;
    public boolean collapsed;
    public boolean fillWidth;

    public int gravityX;
    public int gravityY;


    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams other) {
        super(other);
    }
}
