/*
 * Builds a menu column: a vertical LinearLayout centred horizontally inside a ScrollView, which
 * scrolls when the buttons overflow. createButton appends a full-width button styled with
 * textSizeKey and textColorKey. The keys are read when each button is made, so set them before
 * creating buttons; later changes leave existing buttons as they are, and a null key keeps that
 * default.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The menu's column of buttons. buttonContainer holds the buttons; buttonsLayout is what a screen
 * places, and scrolls when the buttons do not fit.
 */
public final class MenuButtons {
    public final Context context;
    public final LinearLayout buttonContainer;
    public final ScrollView buttonsLayout;
    public String textSizeKey, textColorKey;

    public MenuButtons(Context context) {
        this.context = context;
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonsLayout = new ScrollView(context);
        // A ScrollView holds a single child, so the buttons go into buttonContainer rather than
        // into the ScrollView itself.
        buttonsLayout.addView(buttonContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public final Button createButton() {
        Button button = new Button(context);
        LabelFactory.applyStyle(button, textSizeKey, textColorKey);
        // Buttons appear top to bottom in the order createButton is called.
        buttonContainer.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
