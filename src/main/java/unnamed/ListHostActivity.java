package unnamed;

import android.os.Bundle;
import android.widget.ListView;

/**
 * A screen that is one list of levels; the subclass makes the adapter and sets it on listView.
 */
public abstract class ListHostActivity extends BaseActivity {
	public LevelListAdapter adapter;
	public ListView listView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.listView = new ListView(this);
		LabelFactory.styleList(this.listView);
		setContentView(this.listView);
	}
}
