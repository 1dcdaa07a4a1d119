/*
 * Wraps a horizontal LinearLayout to which addButton appends new buttons.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A row of buttons of equal width.
 */
public final class ButtonBar {
    public final LinearLayout view;

    public ButtonBar(Context context) {
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.HORIZONTAL);
    }

    public final Button addButton() {
        Button button = new Button(view.getContext());
        // Width 0 with weight 1 gives each button an equal share of the row whatever its text;
        // with two buttons, each gets half.
        view.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        return button;
    }
}
