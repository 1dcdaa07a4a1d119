package unnamed;

import android.os.Bundle;

/**
 * A list screen with a score header above its rows. Each resume refreshes the list, so coming
 * back to the screen shows the scores as they are now.
 */
public abstract class BaseListActivity extends ListHostActivity {
	public ScoreHeader scoreHeader;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.scoreHeader = new ScoreHeader(this);
		// Not selectable: a tap on the header is no tap on a row.
		this.listView.addHeaderView(this.scoreHeader, null, false);
	}

	@Override
	public void resume() {
		super.resume();
		refresh();
	}

	/**
	 * Redraws the list; the adapter's loading row then starts a load if the adapter expects more.
	 */
	public void refresh() {
		this.adapter.notifyDataSetChanged();
	}
}
