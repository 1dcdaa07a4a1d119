package unnamed;

/**
 * A level as the engine plays it. Times are in milliseconds.
 */
public final class LevelConfig {
    public long id;
    public String name;
    public TileGrid grid;
    public long minDuration;
    public long maxDuration;
    // time to cut every wire; 0 until Engine.setActive sets it to maxDuration
    public long limit;
    // how long the bomb shows before the solution appears and the clock starts
    public long showSolutionDelay = 1000L;
}
