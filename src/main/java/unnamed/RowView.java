package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row: a view on the left and a view that takes the rest of the width.
 */
public final class RowView extends LinearLayout {

	public RowView(final Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public final void setLeft(final View view) {
		addView(view, 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public final void setCenter(final View view) {
		addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}
}
