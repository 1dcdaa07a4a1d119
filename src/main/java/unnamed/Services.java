package unnamed;

/**
 * The app's service factory, set by Application as the process starts.
 */
public final class Services {
    public static ServiceFactory factory;
}
