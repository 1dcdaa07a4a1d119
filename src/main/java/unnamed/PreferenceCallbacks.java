package unnamed;

/**
 * What a settings screen does at each step of its life cycle; LifecycleHelper calls these.
 */
public interface PreferenceCallbacks {

    /** The screen came to the front. */
    void onShow();

    /** The screen left the front. */
    void onHide();

    /** Fills the screen's preferences into the content layout set before. */
    void buildScreen();

    boolean canHandleBack();

    /** Releases what buildScreen took. */
    void destroy();
}
