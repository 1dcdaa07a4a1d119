/*
 * An ArrayAdapter whose items come from the subclass's loadItems, run by a PageLoadTask, with a
 * loading row shown while more may come. While hasMore is set, getCount reports one extra row;
 * getView, on reaching that row, creates the loading view and starts a task, and the task's
 * onComplete adds the result, updates hasMore and hides the loading view. In ENDLESS mode the
 * loading row sits past the last item and each page is appended; in NONE and PAGINATION it is row
 * 0, a load replaces the contents and then hasMore is cleared. Failures clear hasMore and go to
 * onLoadError.
 */
package com.dorlavia.android.util.widget.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorlavia.android.util.widget.AndroidWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import unnamed.Animations;
import unnamed.ObjectItemView;
import unnamed.PlaceholderView;
import unnamed.LoadingView;

public abstract class PListAdapter<CONTENT> extends ArrayAdapter<CONTENT> {
	protected static final Logger LOGGER = Logger.getLogger(PListAdapter.class.getName());
	private static final Handler handler = new Handler();

	public enum Mode {
		NONE, PAGINATION, ENDLESS;
	}

	final class PageLoadTask extends AndroidWorker {

		public PageLoadTask() {
			cached = false;
		}

		@Override
		protected final Object refresh() {
			return loadItems();
		}

		private final boolean cached;

		@Override
		protected final void onComplete() {
			try {

				// The result of loadItems; any exception from get or the steps below lands in the
				// catch.
				final List<CONTENT> content = (List<CONTENT>) future.get();

				if (content != null) {
					// With keepMaxSize, pageSize grows to the largest page seen: pageSize 20 and a
					// page of 25 gives 25, so a later page of 22 counts as short.
					if (PListAdapter.this.keepMaxSize) {
						final int size = content.size();
						if (size > PListAdapter.this.pageSize) {
							PListAdapter.this.pageSize = size;
						}
					}
					// Notifications stay off so clear and each add do not refresh the list one by
					// one; one notifyDataSetChanged follows.
					setNotifyOnChange(false);
					switch (mode) {
					case NONE:
					case PAGINATION:
						hasMore.set(false);
						break;
					case ENDLESS:
						pageIndex++;
						// A full page means more may follow: with pageSize 20, a page of 20 keeps
						// the loading row and a page of 19 drops it.
						hasMore.set(content != null && content.size() >= pageSize);
					}
					switch (mode) {
					case NONE:
					case PAGINATION:
						// NONE and PAGINATION replace the contents, while ENDLESS appends to them.
						clear();
					}
					addItems(content);
					switch (mode) {
					case NONE:
					case PAGINATION:
					case ENDLESS:
						if (loadingView != null) {
							loadingView.clearAnimation();
							getItemViewAt(loadingPosition, loadingView).refreshDrawableState();
							loadingView.setVisibility(View.INVISIBLE);
							// Clearing the view lets the next visit to a loading row build a new
							// one and start another load.
							loadingView = null;
						}
						loadingPosition = -1;
					}
					{
						onItemsLoaded(content);
					}
					setNotifyOnChange(true);
					notifyDataSetChanged();
				} else {
					// A null result ends loading in every mode, but leaves the items as they were.
					switch (mode) {
					case NONE:
					case PAGINATION:
					case ENDLESS:
						hasMore.set(false);
						if (loadingView != null) {
							loadingView.clearAnimation();
							getItemViewAt(loadingPosition, loadingView).refreshDrawableState();
							loadingView.setVisibility(View.INVISIBLE);
							loadingView = null;
						}
						loadingPosition = -1;
					}
					{
						onItemsLoaded(null);
					}
					// The loading row is gone, so the list view is told of the shorter count.
					notifyDataSetChanged();
					return;
				}
			} catch (Throwable e) {
				// The failure may come after notifications were turned off, so they are turned
				// back on first.
				setNotifyOnChange(true);
				hasMore.set(false);
				if (loadingView != null) {
					loadingView.clearAnimation();
					loadingView.setVisibility(View.INVISIBLE);
				}
				notifyDataSetInvalidated();
				onLoadError(e);
			}
		}
	}

	private View loadingView = null;
	private int loadingPosition = -1;
	/**
	 * While true, getCount reports one extra row for the loading indicator.
	 */
	private AtomicBoolean hasMore = new AtomicBoolean(true);
	private int pageIndex = 0;
	private int pageSize;
	private boolean keepMaxSize;
	private Mode mode = Mode.NONE;

	public PListAdapter(final Context context) {
		this(context, 0);
	}

	public PListAdapter(final Context context, final int pageSize) {
		this(context, new ArrayList<CONTENT>(), pageSize);
	}

	private PListAdapter(final Context context, final List<CONTENT> data, final int pageSize) {
		super(context, 0);
		addItems(data);
		this.pageSize = pageSize;
		loadingPosition = -1;
		hasMore.set(true);
		if (pageSize == 0) {
			pageIndex = 0;
		} else {
			// getCount here already includes the loading row, since hasMore is true.
			pageIndex = getCount() / pageSize;
		}
	}

	private void showLoadingView() {
		loadingView = new LoadingView(getContext());
		loadingView.startAnimation(Animations.loadingAnimation());
	}

	protected final View getItemViewAt(final int position, final View convertView) {
		// Positions past the real items, such as the loading row, give no item.
		final CONTENT item = position >= 0 && position < super.getCount() ? getItem(position) : null;
		if (item == null) {
			if (convertView == null) {
				return new PlaceholderView(getContext());
			} else {
				// A reused view is hidden rather than shown with stale content.
				convertView.setVisibility(View.INVISIBLE);
				return convertView;
			}
		} else {
			return getItemView(item);
		}
	}

	public View getItemView(final CONTENT item) {
		return createItemView(item);
	}

	public final void reset() {
		pageIndex = 0;
		loadingView = null;
		// Turning hasMore back on restores the loading row, so the next getView on it starts a
		// fresh load.
		hasMore.set(true);
		clear();
	}

	public abstract void onLoadError(Throwable e);

	public final void addItems(final List<CONTENT> data) {
		for (final CONTENT item : data) {
			super.add(item);
		}
	}

	public View createItemView(final CONTENT item) {
		final ObjectItemView view = new ObjectItemView(getContext());
		view.setObject(item);
		return view;
	}

	public abstract List<CONTENT> loadItems();

	public void onItemsLoaded(final List<CONTENT> data) {
	}

	@Override
	public int getCount() {
		if (hasMore.get()) {
			switch (mode) {
			case NONE:
			case PAGINATION:
			case ENDLESS:
				// one extra row for the loading indicator
				return super.getCount() + 1;
			default:
				return super.getCount();
			}
		} else {
			return super.getCount();
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		switch (mode) {
		case ENDLESS:
			// The null check keeps a redraw of the loading row from starting a second task while
			// one is running.
			if (position == super.getCount() && hasMore.get()) {
				if (loadingView == null) {
					showLoadingView();
					loadingPosition = position;
					new PageLoadTask().execute(new Void[0]);
				}
				return loadingView;
			}
			break;
		case PAGINATION:
		case NONE:
			// In these modes the loading row takes position 0.
			if (position == 0 && hasMore.get()) {
				if (loadingView == null) {
					showLoadingView();
					loadingPosition = 0;
					new PageLoadTask().execute(new Void[0]);
				}
				return loadingView;
			}

		}
		return getItemViewAt(position, convertView);
	}
}
