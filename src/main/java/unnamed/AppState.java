package unnamed;

/**
 * Flags of the app's state; read by the game screen on creation.
 */
public final class AppState {
    public static int flags;
}
