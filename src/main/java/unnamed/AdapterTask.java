package unnamed;

import android.content.Context;

import com.dorlavia.android.util.widget.AndroidWorker;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Loads a LevelListAdapter's rows off the main thread and hands them over on the main thread, as
 * PListAdapter.PageLoadTask does for its adapter. Kind 3, the only kind, loads the whole list as
 * one page.
 */
public final class AdapterTask extends AndroidWorker {
	public final LevelListAdapter adapter;

	public AdapterTask(final LevelListAdapter adapter, final int kind) {
		this.adapter = adapter;
	}

	/**
	 * The picker (viewType 0) gets the levels that can be played; the score list (viewType 1)
	 * gets each played level with its best remaining time as its score.
	 */
	@Override
	protected final Object refresh() {
		final Context context = this.adapter.getContext();
		if (this.adapter.viewType == 0) {
			return LevelRepository.open(context, ProgressKeys.forActivity(this.adapter.host)).getLevels();
		}
		return ScoreStorage.load(context).getUser("").getLevels();
	}

	@Override
	protected final void onComplete() {
		final List content;
		try {
			content = (List) this.future.get();
		} catch (InterruptedException | ExecutionException e) {
			// A failed load stops loading: the loading row goes and the list keeps what it had.
			adapter.hasMore.set(false);
			hideLoadingView();
			adapter.notifyDataSetInvalidated();
			return;
		}
		// Notification stays off until the list is replaced, so listeners see one change.
		adapter.setNotifyOnChange(false);
		// One load gives the whole list: no loading row after it.
		adapter.hasMore.set(false);
		adapter.clear();
		adapter.addAllItems(content);
		hideLoadingView();
		adapter.onItemsChanged(content);
		adapter.updateScores(content);
		adapter.setNotifyOnChange(true);
		adapter.notifyDataSetChanged();
	}

	private void hideLoadingView() {
		final LoadingView loadingView = this.adapter.loadingView;
		if (loadingView != null) {
			loadingView.clearAnimation();
			loadingView.setVisibility(LoadingView.INVISIBLE);
			this.adapter.loadingView = null;
		}
		this.adapter.loadingPosition = -1;
	}
}
