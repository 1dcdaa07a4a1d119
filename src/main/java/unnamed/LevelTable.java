package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The 86 levels. Every 6 levels add a wire (3 up to the bomb's 15) and every 14 levels a colour
 * (2 up to 8, all of colors).
 */
public final class LevelTable {
    public static final ArrayList<LevelSpec> levels = new ArrayList<LevelSpec>();

    // bright and far apart on the black board; no white, which marks the wire under the finger
    public static final List<Integer> colors = Arrays.asList(
            0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFF8000FF, 0xFFFF80C0);

    public static final Random random = new Random();

    static {
        for (int i = 0; i < 86; i++) {
            final LevelSpec spec = new LevelSpec();
            spec.tileCount = Math.min(15, 3 + i / 6);
            spec.distinctColors = 2 + i / 14;
            levels.add(spec);
        }
    }
}
