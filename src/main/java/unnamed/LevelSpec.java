package unnamed;

/**
 * What a level is made of: how many wires, in how many colours.
 */
public final class LevelSpec {
    public int distinctColors;
    public int tileCount;
}
