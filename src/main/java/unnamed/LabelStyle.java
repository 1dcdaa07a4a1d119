package unnamed;

import java.util.HashMap;

/**
 * Style values as strings, by key (e.g. "style.text.size" in dp, "style.text.color" as #RRGGBB).
 */
public final class LabelStyle {
    public final HashMap<String, String> values = new HashMap<>();

    public final boolean contains(String key) {
        return values.containsKey(key);
    }

    public final String get(String key) {
        return values.get(key);
    }
}
