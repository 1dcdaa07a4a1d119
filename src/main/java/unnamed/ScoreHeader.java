package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The head of the score list: the total score and a line of detail below it.
 */
public final class ScoreHeader extends LinearLayout {
	public final TextView scoreText;
	public final TextView detailText;

	public ScoreHeader(final Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(10, 10, 10, 10);
		this.scoreText = LabelFactory.createTitleLabel(context);
		this.detailText = LabelFactory.createLabel(context);
		addView(this.scoreText);
		addView(this.detailText);
	}
}
