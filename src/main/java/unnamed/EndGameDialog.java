/*
 * Dialog built in one of two configurations, recorded in mode by the constructor used. With an
 * Engine (mode 1), show() reads the engine's outcome, puts a ResultView above a button bar, and
 * adds replay, optional next-level and menu buttons, plus a help button after a loss. With two
 * activities (mode 0), it holds a yes/no "are you sure" prompt and show() just displays it. The
 * Object fields change meaning with mode, so the casts in showResult and in show()'s mode-1 branch
 * only hold for dialogs built by the first constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.R;
import com.dorlavia.game.engine.AbstractEngine;

import java.util.ArrayList;

public final class EndGameDialog extends Dialog {

    /**
     * A ButtonBar in mode 1; an ArrayList holding the yes and no buttons in mode 0.
     */
    public final Object buttonHolder;
    public final Object activity;
    /**
     * The Engine in mode 1; the vertical LinearLayout holding the prompt in mode 0.
     */
    public final Object engine;
    public Object contentView;

    public final int mode;

    public EndGameDialog(BaseGameActivity activity, Engine engine, Context context) {
        super(context);
        this.mode = 1;
        this.activity = activity;
        // The feature must be requested before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.engine = engine;
        // The volume keys adjust music while the dialog is shown.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Back presses do not dismiss the dialog.
        this.setCancelable(false);
        this.buttonHolder = new ButtonBar(context);
        BorderPanel panel = new BorderPanel(context);
        this.contentView = panel;
        // The button bar fills the center; showResult puts the result view on top later.
        panel.setCenter(((ButtonBar)this.buttonHolder).view);
        panel.setPadding(0, 0, 0, 0);
        this.setContentView(panel);
        this.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog);
    }

    public void setupReplayButton() {
        Button btn = ((ButtonBar) this.buttonHolder).addButton();
        btn.setText(StringTable.get("replay", "android-game"));
        // Each DialogAction gets this dialog and a code matching its button: 2 replay, 3 menu, 1
        // next level, 0 help.
        btn.setOnClickListener(new DialogAction(this, 2));
    }


    public void setupMenuButton() {
        Button btn = ((ButtonBar) this.buttonHolder).addButton();
        btn.setText(StringTable.get("menu", "android-game"));
        btn.setOnClickListener(new DialogAction(this, 3));
    }

    public void showResult() {

        ResultView view = new ResultView(this, this.getContext());

        Engine engine = (Engine) this.engine;

        // Won with a new best score
        if (engine.isNewBestScore()) {
            // A new best score is checked before the WIN state; on the last level (canContinue
            // false) the message becomes "win.last.level". Buttons end up in the order replay,
            // next level, menu.
            String message = StringTable.get("win.and.best.score", "android-game");

            if (!engine.canContinue()) {
                message = StringTable.get("win.last.level", "android-game");
            }

            view.bind(engine, true, message);

            setupReplayButton();

            // Next level is offered only when the engine can continue.
            if (engine.canContinue()) {
                Button btn = ((ButtonBar) this.buttonHolder).addButton();
                btn.setText(StringTable.get("next.level", "android-game"));
                btn.setOnClickListener(new DialogAction(this, 1));
            }

            setupMenuButton();
        }

        // Won without a new best score
        else if (engine.hasState(AbstractEngine.DefaultState.WIN)) {
            String message = StringTable.get("win", "android-game");
            if (!engine.canContinue()) {
                message = StringTable.get("win.last.level", "android-game");
            }

            view.bind(engine, true, message);

            setupReplayButton();

            if (engine.canContinue()) {
                Button btn = ((ButtonBar) this.buttonHolder).addButton();
                btn.setText(StringTable.get("next.level", "android-game"));
                btn.setOnClickListener(new DialogAction(this, 1));
            }

            setupMenuButton();
        } else {
            // Any outcome that is neither a new best score nor WIN is reported as a loss, with no
            // next-level button.
            String message = StringTable.get("lose", "android-game");

            view.bind(engine, false, message);

            setupReplayButton();

            setupMenuButton();
        }

        ((BorderPanel) this.contentView).setTop(view);

        // super.show() is needed because this class's show() calls showResult, so calling show()
        // here would recurse.
        super.show();
    }

    @Override
    public void show() {
        switch (this.mode) {
            case 1: {
                this.showResult();
                // The help button is added after showResult has already shown the dialog, so it
                // comes after menu, and only for the LOSE state rather than every non-win outcome.
                if (((Engine) this.engine).hasState(AbstractEngine.DefaultState.LOSE)) {
                    Button button = ((ButtonBar) this.buttonHolder).addButton();
                    button.setOnClickListener(new DialogAction(this, 0));
                    button.setText(StringTable.get("help", "android-util"));
                }
                return;
            }
            // Mode 0 built its content in the constructor and only needs displaying.
            default: {
                super.show();
            }
        }
    }

    public EndGameDialog(BaseActivity activity, BaseActivity context) {

        super(context);
        this.mode = 0;
        this.activity = activity;
        this.buttonHolder = new ArrayList();
        // Must come before setContentView below, as in the mode 1 constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ButtonBar buttonBar = new ButtonBar(this.getContext());
        TextView textView = LabelFactory.createLabel(this.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(StringTable.get("are.you.sure", "android-util"));
        // One pixel value from Dimens.toPixels(20) pads all four sides of the prompt.
        int padding = Dimens.toPixels(20);

        textView.setPadding(padding, padding, padding, padding);

        BorderPanel view = new BorderPanel(this.getContext());
        view.setBottom(buttonBar.view);
        LinearLayout linearLayout = new LinearLayout(this.getContext());
        this.engine = linearLayout;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(textView);
        view.setCenter(linearLayout);
        Button yesBtn = buttonBar.addButton();
        yesBtn.setText(this.getContext().getString(android.R.string.yes));
        // ConfirmAction code 0 is bound to yes and 1 to no; both buttons are also kept in
        // buttonHolder in that order.
        yesBtn.setOnClickListener(new ConfirmAction(this, 0));
        ((ArrayList) this.buttonHolder).add(yesBtn);
        Button noBtn = buttonBar.addButton();
        noBtn.setText(this.getContext().getString(android.R.string.no));
        noBtn.setOnClickListener(new ConfirmAction(this, 1));
        ((ArrayList) this.buttonHolder).add(noBtn);
        this.setContentView(view);
    }
}
