package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The blank row of a list position that holds no item.
 */
public final class PlaceholderView extends View {

	public PlaceholderView(final Context context) {
		super(context);
	}
}
