package unnamed;

/**
 * Gives the engine the screen whose preferences and private files keep the scores of won levels.
 */
public final class LevelWinChecker {
    public final Object activity;

    public LevelWinChecker(BaseActivity activity) {
        this.activity = activity;
    }
}
