package unnamed;

import android.view.View;

/**
 * The "are you sure?" dialog's buttons: 0 yes leaves the game, 1 no only closes the dialog.
 */
public final class ConfirmAction implements View.OnClickListener {
    public final EndGameDialog dialog;
    public final int kind;

    public ConfirmAction(EndGameDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            dialog.dismiss();
            ((BaseActivity) dialog.activity).leaveGame();
        } else {
            // "No" closes the dialog as Back does, so the screen's cancel listener runs too.
            dialog.cancel();
        }
    }
}
