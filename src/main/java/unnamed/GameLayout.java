package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen's column: an optional top part at its natural height, then the centre, which takes
 * the rest of the height.
 */
public final class GameLayout extends LinearLayout {

    public GameLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public final void setTop(View view) {
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setCenter(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }
}
