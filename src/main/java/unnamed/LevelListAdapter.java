package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.Level;
import com.dorlavia.game.activity.LocalScoreActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * List adapter for level rows. viewType 0 builds level pickers and 1 builds score rows, and a
 * loading row may be appended while more pages are expected.
 */
public final class LevelListAdapter extends ArrayAdapter {
    public LoadingView loadingView;
    public int loadingPosition;
    public int pageCount;
    public final AtomicBoolean hasMore;
    public final PListAdapter.Mode displayMode;
    public final int pageSize;

    public int viewType = 0;

    public ListHostActivity host;

    public LevelListAdapter(final LevelListActivity context, final LevelListActivity activity) {
        // The level picker uses a page size of 101.
        this(activity, 101);
        this.viewType = 0;
        this.host = context;
    }

    public LevelListAdapter(final LocalScoreActivity context, final LocalScoreActivity activity) {
        // A page size of 0 makes pageCount 0 below.
        this(activity, 0);
        this.viewType = 1;
        this.host = context;
    }

    /**
     * Sets neither host nor viewType; the two wrapping constructors set them after this returns.
     */
    public LevelListAdapter(final ListHostActivity context, final int pageSize2) {
        super(context, 0);
        this.loadingView = null;
        this.loadingPosition = -1;
        this.hasMore = new AtomicBoolean(true);
        this.pageCount = 0;
        this.displayMode = PListAdapter.Mode.NONE;
        final ArrayList initialItems = new ArrayList();
        this.addAllItems(initialItems);
        this.pageSize = pageSize2;
        this.loadingPosition = -1;
        this.hasMore.set(true);
        // Avoids dividing by zero for the score list.
        if (pageSize2 == 0) {
            this.pageCount = 0;
        } else {
            // getCount is the overridden one, so it may include the loading row. Integer division
            // floors, so 250 / 101 gives 2.
            this.pageCount = this.getCount() / pageSize2;
        }
    }

    public final void addAllItems(final List items) {
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            super.add(iterator.next());
        }
    }

    public final void showLoadingView() {
        (this.loadingView = new LoadingView(this.getContext())).startAnimation(Animations.loadingAnimation());
    }

    public final void onItemsChanged(final List items) {
    }

    /**
     * Only the score view updates anything; the level picker ignores the list.
     */
    public void updateScores(final List levels) {
        switch (this.viewType) {
            case 0: {
                break;
            }
            case 1: {
                long n = 0L;
                final Iterator iterator = levels.iterator();
                while (iterator.hasNext()) {
                    // A negative score is the not-available marker of a row, not time to add.
                    n += Math.max(0L, ((Level) iterator.next()).getScore());
                }
                // This cast holds because viewType 1 is only set by the LocalScoreActivity
                // constructor.
                final LocalScoreActivity local = (LocalScoreActivity) this.host;
                NullChecks.checkNotNull(local);
                final ScoreHeader r = local.scoreHeader;
                if (r != null) {
                    final TextView j = r.scoreText;
                    // A zero or negative total shows the not-available text, while a single row
                    // with score 0 still shows "0".
                    if (n > 0L) {
                        j.setText(String.valueOf(n));
                    } else {
                        j.setText(StringTable.get("score.not.available", "android-game"));
                    }
                    final ScoreHeader r2 = local.scoreHeader;
                    r2.getClass();
                    r2.detailText.setText("");
                    break;
                }
                break;
            }
        }
    }

    public final View createItemView(View view, final int position) {
        final int type = this.viewType;
        final Object item;
        // Positions past the real items, such as the loading slot, yield no item.
        if (position >= 0 && position < super.getCount()) {
            item = super.getItem(position);
        } else {
            item = null;
        }
        if (item == null) {
            if (view == null) {
                view = new PlaceholderView(this.getContext());
            } else {
                // 4 is View.INVISIBLE, which hides a recycled row while keeping its space.
                view.setVisibility(4);
            }
        } else {
            switch (type) {
                case 0: {
                    final Level level = (Level) item;
                    final LevelListActivity activity = (LevelListActivity) this.host;
                    view = new LevelItemView(activity, activity, level);
                    break;
                }
                case 1: {
                    final Level e = (Level) item;
                    final Context context = this.getContext();
                    final RowView tb = new RowView(context);
                    view = tb;
                    final TextView c = LabelFactory.createTitleLabel(context);
                    if (LabelFactory.getStyle().contains("style.text.size")) {
                        // Unit 1 is dip, so the styled size scales with screen density.
                        c.setTextSize(1, Float.parseFloat(LabelFactory.getStyle().get("style.text.size")));
                    }
                    c.setText(MessageFormat.format("{0} {1}", StringTable.get("level", "android-game"), e.getId()));
                    // 17 is Gravity.CENTER.
                    c.setGravity(17);
                    tb.setLeft(c);
                    final TextView scoreLabel = LabelFactory.createLabel(context);
                    final long score = e.getScore();
                    if (score >= 0L) {
                        scoreLabel.setText(String.valueOf(score));
                    } else {
                        scoreLabel.setText(StringTable.get("score.not.available", "android-game"));
                    }
                    // 8388629 is Gravity.END combined with CENTER_VERTICAL.
                    scoreLabel.setGravity(8388629);
                    tb.setCenter(scoreLabel);
                    tb.setPadding(10, 10, 10, 10);
                    tb.setMinimumHeight(c.getHeight());
                    break;
                }
                default: {
                    final ObjectItemView itemView = new ObjectItemView(this.getContext());
                    view = itemView;
                    final TextView label = LabelFactory.createLabel(itemView.getContext());
                    itemView.textView = label;
                    label.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    label.setPadding(10, 10, 10, 10);
                    itemView.addView(label);
                    itemView.setObject(item);
                    break;
                }
            }
        }
        return view;
    }

    @Override
    public final int getCount() {
        // Counts one extra row for the loading view, but only while more items may arrive and the
        // mode is one of the first three.
        if (this.hasMore.get()) {
            switch (this.displayMode.ordinal()) {
                case 0:
                case 1:
                case 2: {
                    return super.getCount() + 1;
                }
            }
        }
        return super.getCount();
    }

    @Override
    public final View getView(final int loadingPosition, final View a, final ViewGroup viewGroup) {
        switch (this.displayMode.ordinal()) {
            case 0: {
                if (loadingPosition != 0 || !this.hasMore.get()) {
                    break;
                }
                // The task starts only when no loading view exists, so repeated getView calls for
                // the same slot launch no further loads.
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = 0;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return (View)this.loadingView;
            }
            case 1: {
                if (loadingPosition != 0 || !this.hasMore.get()) {
                    break;
                }
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = 0;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return (View)this.loadingView;
            }
            case 2: {
                // In this mode the loading row sits right after the last real item.
                if (loadingPosition != super.getCount() || !this.hasMore.get()) {
                    break;
                }
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = loadingPosition;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return (View)this.loadingView;
            }
        }
        return this.createItemView(a, loadingPosition);
    }

    static {
        // new Handler() binds to the current thread's Looper and throws without one, so this class
        // must first load on a Looper thread.
        Logger.getLogger(LevelListAdapter.class.getName());
        new Handler();
    }
}
