package unnamed;

/**
 * Text for log messages.
 */
public final class TextHelper {

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
