package unnamed;

/**
 * One row of a help section. HelpActivity lays it out by its type: ITEM is text alone, TITLE puts a
 * short title (the trick's number) in a column before the text, IMAGE an image.
 */
public final class HelpItem {

    public enum Type { ITEM, TITLE, IMAGE }

    public final Type type;
    public final String text;
    public final String title;

    /**
     * In dp. A title column is as wide as an image, so title rows and image rows line up.
     */
    public int width = 40, height = 40;

    public HelpItem(final String text) {
        this.type = Type.ITEM;
        this.text = text;
        this.title = null;
    }

    public HelpItem(final String text, final String title) {
        this.type = Type.TITLE;
        this.text = text;
        this.title = title;
    }
}
