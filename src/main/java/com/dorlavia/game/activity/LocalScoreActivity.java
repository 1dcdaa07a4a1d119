/*
 * Lists locally stored levels through a LevelListAdapter created in onCreate; refresh resets the
 * adapter's page count, loading view, more-pages flag and items before the base class reloads, so
 * loading restarts from the first page.
 */
package com.dorlavia.game.activity;

import android.os.Bundle;

import unnamed.BaseListActivity;
import unnamed.LevelListAdapter;

public class LocalScoreActivity extends BaseListActivity {

	@Override
	public final void refresh() {
		adapter.pageCount = 0;
		adapter.loadingView = null;
		adapter.hasMore.set(true);
		adapter.clear();
		super.refresh();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new LevelListAdapter(this, this);
		listView.setAdapter(adapter);
	}
}
