package unnamed;

/**
 * Runs on the UI thread for the renderer: visibility is the one the level label takes (VISIBLE
 * during loading and countdown, INVISIBLE in the scene).
 */
public final class ActivityTask implements Runnable {
    public final BaseGameActivity activity;
    public final int visibility;

    public ActivityTask(BaseGameActivity activity, int visibility) {
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        activity.levelLabel.setVisibility(visibility);
    }
}
