package unnamed;

/**
 * Key of a TimeManager alarm: the one who stops when the alarm's time has come.
 */
public interface AutoStopper {
}
