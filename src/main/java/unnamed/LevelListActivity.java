package unnamed;

import android.os.Bundle;

/**
 * The level picker: a list of the levels that can be played (see LevelItemView for a tap).
 */
public abstract class LevelListActivity extends ListHostActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.adapter = new LevelListAdapter(this, this);
		this.listView.setAdapter(this.adapter);
	}
}
