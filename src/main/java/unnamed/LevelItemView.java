/*
 * Makes one level picker row: a centred, bold label with the localized "level" word and the
 * level's id. A tap builds an explicit intent for the class name that the picker's own launching
 * intent carries and passes the level id, so the started screen opens at that level.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavia.bomb.LocalLevelActivity;
import com.dorlavia.game.Level;

import java.text.MessageFormat;

/**
 * A row of the level picker. A tap starts the activity that the picker's intent names (the game)
 * at this row's level.
 */
public final class LevelItemView extends LinearLayout implements View.OnClickListener {
	public final LevelListActivity activity;
	public final Level level;

	/**
	 * The label is built from context, while clicks start activities through activity.
	 */
	public LevelItemView(final LevelListActivity context, final LevelListActivity activity, final Level level) {
		super(context);
		this.activity = activity;
		this.level = level;
		final TextView label = LabelFactory.createTitleLabel(context);
		label.setText(MessageFormat.format("{0} {1}", StringTable.get("level", "android-game"), level.getId()));
		label.setGravity(Gravity.CENTER);
		addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// setPadding takes raw pixels, so this spacing does not scale with screen density.
		setPadding(10, 10, 10, 10);
		setOnClickListener(this);
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent();
		// setClassName resolves the class inside this app's package; the name is the one the
		// menu's picker button put in the extra.
		intent.setClassName(this.activity, this.activity.getIntent().getStringExtra(LocalLevelActivity.ACTIVITY_TO_START_EXTRA));
		// The started game screen reads the chosen level under this key.
		intent.putExtra(BaseGameActivity.LEVEL_NAME_EXTRA, this.level.getId());
		this.activity.startActivity(intent);
	}
}
