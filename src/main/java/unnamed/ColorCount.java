package unnamed;

/**
 * A group of wires of one colour, as loadLevel groups them (at most three).
 */
public final class ColorCount {
    public int color;
    public int count;
}
