/*
 * Builds the end dialog's body: a centred message label over a bold, centred time label, both
 * styled by LabelFactory. bind sets the message; after a win it shows the engine's remaining time,
 * split by DigitTimer into seconds and two further digits. After a loss it hides the time label.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavia.bomb.engine.Engine;

/**
 * The end dialog's message and, for a won level, the time that was left (its score), as the LED
 * shows it: seconds and hundredths.
 */
public final class ResultView extends LinearLayout {
    public final EndGameDialog dialog;
    public final TextView messageLabel;
    public final TextView timeLabel;

    public ResultView(EndGameDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
        setOrientation(VERTICAL);
        // Dimens.toPixels turns 10 into a pixel padding, applied to all four sides.
        int padding = Dimens.toPixels(10);
        setPadding(padding, padding, padding, padding);
        this.messageLabel = LabelFactory.createLabel(context);
        this.messageLabel.setGravity(Gravity.CENTER);
        this.timeLabel = LabelFactory.createTitleLabel(context);
        this.timeLabel.setGravity(Gravity.CENTER);
        addView(messageLabel);
        addView(timeLabel);
    }

    public final void bind(Engine engine, boolean won, String message) {
        messageLabel.setText(message);
        if (won) {
            DigitTimer timer = new DigitTimer();
            timer.update(engine.getRemainingTime());
            // The text is the whole seconds, a dot, then digits 3 and 2 that DigitTimer.digit
            // takes from the millisecond part.
            timeLabel.setText(timer.seconds + "." + DigitTimer.digit(3, timer.millis) + DigitTimer.digit(2, timer.millis));
        } else {
            // GONE takes the label out of the layout, so the message is left alone in the dialog.
            timeLabel.setVisibility(GONE);
        }
    }
}
