/*
 * Handles a tap on one end-dialog button: it reads the activity and the current level's id, then
 * by kind opens help, loads the next or same level, or leaves.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.HelpActivity;

/**
 * The end dialog's buttons: 0 help (the dialog stays for the player's return), 1 next level,
 * 2 replay, 3 menu (leaves the game).
 */
public final class DialogAction implements View.OnClickListener {
    public final EndGameDialog dialog;
    public final int kind;

    public DialogAction(EndGameDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BaseGameActivity activity = (BaseGameActivity) dialog.activity;
        // The id is read before the switch, so with level 4, kind 1 loads 5 and kind 2 reloads 4.
        long level = ((Engine) dialog.engine).getBombLevel().id;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 1:
                // The dialog is dismissed before the level loads, so it is gone when the new level
                // starts.
                dialog.dismiss();
                activity.loadLevel(level + 1L);
                break;
            case 2:
                dialog.dismiss();
                activity.loadLevel(level);
                break;
            // Any kind other than 0 to 2 lands here, and the dialog is not dismissed first.
            default:
                activity.leaveGame();
        }
    }
}
