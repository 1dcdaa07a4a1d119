package unnamed;

/**
 * One wire of the bomb. Wires of one colour are the same cut, so equality is by colour.
 */
public final class Tile {
    public int color;

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Tile && ((Tile) obj).color == this.color;
    }

    @Override
    public final int hashCode() {
        return this.color;
    }
}
