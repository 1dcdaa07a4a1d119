package unnamed;

/**
 * Adds a boolean-returning handle method to ThrowableCallback.
 */
public interface ThrowableHandler extends ThrowableCallback {

    /**
     * Handles the given throwable.
     */
    boolean handle(Throwable t);
}
