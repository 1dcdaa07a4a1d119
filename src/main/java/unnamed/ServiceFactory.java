package unnamed;

public final class ServiceFactory {
    /**
     * Which services the app uses; Application gives 1, the local ones (scores kept on the device).
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }
}
