package unnamed;

/**
 * A wire of the bomb: its tile (colour) and the band of the view where a tap cuts it.
 */
public class StripItem {
    public Tile colorSource;
    public final Bounds bounds = new Bounds();
}
