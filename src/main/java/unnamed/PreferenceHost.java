package unnamed;

/**
 * The screen an AnimatedPreference is shown in, when it is built for one.
 */
public interface PreferenceHost {
}
