/*
 * Builds the app's text views and styles them from one shared table of default text sizes and
 * colours, filled once when the class loads. The create methods make a TextView and hand a size
 * key and a colour key to applyStyle, which reads the string values from the table, parsing sizes
 * as dp and colours with Color.parseColor. The View overload walks a view tree and gives each
 * TextView the plain text keys. styleList paints a list with the list background colour from the
 * same table.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Makes the program's text views and gives them the default style.
 */
public final class LabelFactory {
    /**
     * getStyle returns this same mutable instance, so a value put through it changes every view
     * styled afterwards.
     */
    public static final LabelStyle defaultStyle = new LabelStyle();

    static {
        defaultStyle.values.put("style.text.size", "18");
        defaultStyle.values.put("style.text.color", "#FFFFFF");
        defaultStyle.values.put("style.text.title.color", "#FFCC00");
        defaultStyle.values.put("style.menu.button.text.size", "24");
        defaultStyle.values.put("style.menu.button.text.color", "#FFFFFF");
        defaultStyle.values.put("style.list.background.color", "#000000");
    }

    public static LabelStyle getStyle() {
        return defaultStyle;
    }

    public static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        applyStyle(label, "style.text.size", "style.text.color");
        return label;
    }

    public static TextView createTitleLabel(Context context) {
        TextView label = new TextView(context);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        applyStyle(label, "style.text.size", "style.text.title.color");
        return label;
    }

    /**
     * A key the style lacks leaves that property as it is.
     */
    public static void applyStyle(TextView view, String sizeKey, String colorKey) {
        // A null key is allowed: HashMap.containsKey(null) is false here, so that property keeps
        // the view's default.
        if (defaultStyle.contains(sizeKey)) {
            // The value must parse as a float; "18" gives 18 dp, and a non-number throws
            // NumberFormatException.
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(defaultStyle.get(sizeKey)));
        }
        if (defaultStyle.contains(colorKey)) {
            // Color.parseColor accepts "#RRGGBB" such as "#FFCC00" and throws
            // IllegalArgumentException on a malformed value.
            view.setTextColor(Color.parseColor(defaultStyle.get(colorKey)));
        }
    }

    /**
     * Styles every text view in a row (e.g. a preference's title and summary).
     */
    public static void applyStyle(View view) {
        // A Button is a TextView, so it is styled here rather than walked; a title label also gets
        // the plain text colour in place of its title colour.
        if (view instanceof TextView) {
            applyStyle((TextView) view, "style.text.size", "style.text.color");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i));
            }
        }
    }

    public static void styleList(ListView listView) {
        // Unlike applyStyle, this reads the key without checking contains, so it relies on the
        // static block having set it.
        int color = Color.parseColor(defaultStyle.get("style.list.background.color"));
        listView.setBackgroundColor(color);
        // Without the hint, scrolling paints the rows in the theme's colour.
        listView.setCacheColorHint(color);
    }
}
