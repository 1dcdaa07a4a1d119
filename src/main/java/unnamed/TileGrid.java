package unnamed;

import java.util.LinkedList;

/**
 * The wires of a level in the order they must be cut, which is also the order the solution panel
 * shows.
 */
public final class TileGrid {
    // the most wires the bomb holds
    public final int capacity;
    public final LinkedList<Tile> tiles = new LinkedList<Tile>();

    public TileGrid(int capacity) {
        this.capacity = capacity;
    }
}
