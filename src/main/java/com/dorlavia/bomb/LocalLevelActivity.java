package com.dorlavia.bomb;

import unnamed.LevelListActivity;

public class LocalLevelActivity extends LevelListActivity {

    public static final String ACTIVITY_TO_START_EXTRA = LocalLevelActivity.class.getName() + ".activityToStart";

    @Override
    public final void resume() {
        super.resume();
        // reset the adapter state
        // Each resume restarts the list at the first entry with nothing selected and forces a
        // reload.
        adapter.pageCount = 0;
        adapter.loadingView = null;
        adapter.hasMore.set(true);
        adapter.clear();
    }

    @Override
    public final void pause() {
        super.pause();
        // Finished on every pause, so coming back always creates a new instance.
        this.finish();
    }
}
