package unnamed;

/**
 * Sizes in the units of the game view, which spans -1..1 vertically.
 */
public final class ScreenMetrics {
    // half the view's height
    public static final float unit = 1.0F;
}
