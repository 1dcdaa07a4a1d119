package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlavia.bomb.LocalLevelActivity;
import com.dorlavia.bomb.free.BombActivity;
import com.dorlavia.game.activity.LocalScoreActivity;

/**
 * The main menu's game buttons: 0 starts a game, 1 opens the level picker, which then starts the
 * game with the chosen level, 2 opens the scores.
 */
public final class MenuButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public MenuButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(activity, BombActivity.class);
                break;
            case 1:
                intent = new Intent(activity, LocalLevelActivity.class);
                intent.putExtra(LocalLevelActivity.ACTIVITY_TO_START_EXTRA, BombActivity.class.getName());
                break;
            default:
                intent = new Intent(activity, LocalScoreActivity.class);
                break;
        }
        activity.startActivity(intent);
    }
}
