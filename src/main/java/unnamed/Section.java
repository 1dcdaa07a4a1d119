package unnamed;

import java.util.ArrayList;

/**
 * A part of the help screen: an optional title and its rows, in the order they were added.
 */
public final class Section {

    public final String title;
    public final ArrayList<HelpItem> items = new ArrayList<HelpItem>();

    public Section(final String title) {
        this.title = title;
    }

    public final void addItem(final HelpItem item) {
        this.items.add(item);
    }
}
