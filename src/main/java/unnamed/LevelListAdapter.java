/*
 * List adapter for levels that can show one extra loading row. getCount adds a slot for that row
 * while hasMore is true and the display mode's ordinal is 0, 1 or 2. getView answers that slot
 * with a single shared loading view, starting an AdapterTask only when it first creates the view;
 * every other position goes to createItemView. viewType, fixed by the constructor used, picks the
 * row style: level item views for 0, title-and-score rows for 1 and generic object rows otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LevelListAdapter extends ArrayAdapter {
    /**
     * Null until showLoadingView first runs; getView starts a load only while it is null.
     */
    public LoadingView loadingView;
    /**
     * Position of the loading row, or -1 when none has been placed.
     */
    public int loadingPosition;
    /**
     * Computed in the constructor from getCount, which already includes the loading slot because
     * hasMore starts true. With pageSize 101 and no items, that is 0/101 or 1/101, both 0; a
     * pageSize of 0 sets it to 0 and avoids dividing by zero.
     */
    public int pageCount;
    /**
     * True while more rows may come; the loading slot is counted and shown only while it is set.
     */
    public final AtomicBoolean hasMore;
    public final PListAdapter.Mode displayMode;
    public final int pageSize;

    public int viewType = 0;

    public ListHostActivity host;

    /**
     * The second argument becomes the ArrayAdapter context and the first the host; the page size
     * is 101.
     */
    public LevelListAdapter(final LevelListActivity context, final LevelListActivity activity) {
        this(activity, 101);
        this.viewType = 0;
        this.host = context;
    }

    public LevelListAdapter(final LocalScoreActivity context, final LocalScoreActivity activity) {
        this(activity, 0);
        this.viewType = 1;
        this.host = context;
    }

    public LevelListAdapter(final ListHostActivity context, final int pageSize) {
        super(context, 0);
        this.loadingView = null;
        this.loadingPosition = -1;
        this.hasMore = new AtomicBoolean(true);
        this.pageCount = 0;
        this.displayMode = PListAdapter.Mode.NONE;
        final ArrayList initialItems = new ArrayList();
        this.addAllItems(initialItems);
        this.pageSize = pageSize;
        this.loadingPosition = -1;
        this.hasMore.set(true);
        if (pageSize == 0) {
            this.pageCount = 0;
        } else {
            this.pageCount = this.getCount() / pageSize;
        }
    }

    /**
     * Adds items one at a time through ArrayAdapter.add, which by default notifies observers after
     * each addition.
     */
    public final void addAllItems(final List items) {
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            super.add(iterator.next());
        }
    }

    /**
     * Replaces any previous loading view and starts its animation; getView calls it only while
     * loadingView is null.
     */
    public final void showLoadingView() {
        (this.loadingView = new LoadingView(this.getContext())).startAnimation(Animations.loadingAnimation());
    }

    public final void onItemsChanged(final List items) {
    }

    /**
     * For viewType 1, sums the non-negative scores and shows the total in the host's score header,
     * or the not-available text when the total is 0. For example, scores 120, -1 and 30 show 150,
     * while all -1 scores show the not-available text. Any other view type, or a null header,
     * leaves the screen unchanged.
     */
    public void updateScores(final List levels) {
        switch (this.viewType) {
            case 0: {
                break;
            }
            case 1: {
                long total = 0L;
                final Iterator iterator = levels.iterator();
                while (iterator.hasNext()) {
                    // A negative score is the not-available marker of a row, not time to add.
                    total += Math.max(0L, ((Level) iterator.next()).getScore());
                }
                // A host of another type fails at the cast, and a host that was never set fails
                // here with a NullPointerException.
                final LocalScoreActivity local = (LocalScoreActivity) this.host;
                Objects.requireNonNull(local);
                final ScoreHeader header = local.scoreHeader;
                if (header != null) {
                    final TextView scoreText = header.scoreText;
                    if (total > 0L) {
                        scoreText.setText(String.valueOf(total));
                    } else {
                        scoreText.setText(StringTable.get("score.not.available", "android-game"));
                    }
                    local.scoreHeader.detailText.setText("");
                    break;
                }
                break;
            }
        }
    }

    /**
     * A position without a stored item yields a placeholder: a new PlaceholderView, or the
     * recycled view made invisible. Every real item gets a freshly built view; convertView is
     * never reused for it.
     */
    public final View createItemView(View view, final int position) {
        final Object item;
        if (position >= 0 && position < super.getCount()) {
            item = super.getItem(position);
        } else {
            item = null;
        }
        if (item == null) {
            if (view == null) {
                view = new PlaceholderView(this.getContext());
            } else {
                // Hides a recycled row while keeping its space.
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            switch (this.viewType) {
                case 0: {
                    final Level level = (Level) item;
                    final LevelListActivity activity = (LevelListActivity) this.host;
                    view = new LevelItemView(activity, activity, level);
                    break;
                }
                case 1: {
                    final Level level = (Level) item;
                    final Context context = this.getContext();
                    final RowView row = new RowView(context);
                    view = row;
                    final TextView titleLabel = LabelFactory.createTitleLabel(context);
                    if (LabelFactory.getStyle().contains("style.text.size")) {
                        // In dip, so the styled size scales with screen density.
                        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(LabelFactory.getStyle().get("style.text.size")));
                    }
                    // Shows the localized word for level followed by the id, for example "Level 3"
                    // when the table's text is Level.
                    titleLabel.setText(MessageFormat.format("{0} {1}", StringTable.get("level", "android-game"), level.getId()));
                    titleLabel.setGravity(Gravity.CENTER);
                    row.setLeft(titleLabel);
                    final TextView scoreLabel = LabelFactory.createLabel(context);
                    final long score = level.getScore();
                    // A score of zero is shown as a number; only negative scores show the
                    // not-available text.
                    if (score >= 0L) {
                        scoreLabel.setText(String.valueOf(score));
                    } else {
                        scoreLabel.setText(StringTable.get("score.not.available", "android-game"));
                    }
                    scoreLabel.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    row.setCenter(scoreLabel);
                    row.setPadding(10, 10, 10, 10);
                    row.setMinimumHeight(titleLabel.getHeight());
                    break;
                }
                default: {
                    final ObjectItemView itemView = new ObjectItemView(this.getContext());
                    view = itemView;
                    final TextView label = LabelFactory.createLabel(itemView.getContext());
                    itemView.textView = label;
                    label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    label.setPadding(10, 10, 10, 10);
                    itemView.addView(label);
                    itemView.setObject(item);
                    break;
                }
            }
        }
        return view;
    }

    /**
     * While hasMore is true and the ordinal is 0, 1 or 2, 20 stored items give a count of 21; once
     * hasMore is false the count is 20.
     */
    @Override
    public final int getCount() {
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
    public final View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        switch (this.displayMode.ordinal()) {
            case 0: {
                if (position != 0 || !this.hasMore.get()) {
                    break;
                }
                // Only the first request for the slot creates the view and starts one AdapterTask;
                // later rebinds return the same view without starting another load.
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = 0;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return this.loadingView;
            }
            case 1: {
                if (position != 0 || !this.hasMore.get()) {
                    break;
                }
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = 0;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return this.loadingView;
            }
            case 2: {
                // Mode 2 puts the loading row after the last item, at index super.getCount(); with
                // 20 items that is position 20.
                if (position != super.getCount() || !this.hasMore.get()) {
                    break;
                }
                if (this.loadingView == null) {
                    this.showLoadingView();
                    this.loadingPosition = position;
                    new AdapterTask(this, 3).execute(new Void[0]);
                }
                return this.loadingView;
            }
        }
        return this.createItemView(convertView, position);
    }

    static {
        // new Handler() needs a Looper on the thread that loads this class and throws without one;
        // the created instance is not kept.
        new Handler();
    }
}
