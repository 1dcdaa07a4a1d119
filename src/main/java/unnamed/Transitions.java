package unnamed;

/**
 * The screens' enter and exit animations: the framework's fades.
 */
public final class Transitions {
    public static int enterAnim = android.R.anim.fade_in, exitAnim = android.R.anim.fade_out;

    public static boolean isEnabled() {
        return true;
    }
}
