package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row that shows an object's text. A caller may add its own label as textView before
 * setObject; otherwise the first setObject makes a plain one.
 */
public final class ObjectItemView extends LinearLayout {
	public TextView textView;

	public ObjectItemView(final Context context) {
		super(context);
	}

	public final void setObject(final Object object) {
		if (this.textView == null) {
			this.textView = LabelFactory.createLabel(getContext());
			addView(this.textView);
		}
		this.textView.setText(String.valueOf(object));
	}
}
