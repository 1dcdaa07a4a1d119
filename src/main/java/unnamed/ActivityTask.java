package unnamed;

/**
 * Runs on the UI thread for the renderer: kind is the visibility the level label takes (0
 * View.VISIBLE during loading and countdown, 4 View.INVISIBLE in the scene).
 */
public final class ActivityTask implements Runnable {
    public final BaseGameActivity activity;
    public final int kind;

    public ActivityTask(BaseGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.levelLabel.setVisibility(kind);
    }
}
