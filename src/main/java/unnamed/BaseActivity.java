package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

/**
 * Base of every screen. The Activity life cycle calls the template methods onCreate(), resume(),
 * pause() and destroy(), so screens override those instead of the Activity callbacks.
 */
public abstract class BaseActivity extends Activity {
    public SharedPreferences settings;
    public GameListener gameListener;
    public View appsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Texts are read from here on, so the table needs the context first.
        StringTable.init(this);
        gameListener = AdFactory.instance().createListener(isAdAllowed(), this);
        onCreate();
    }

    public void onCreate() {
        setUpGame();
    }

    public void setUpGame() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        if (gameListener != null) gameListener.destroy();
    }

    /**
     * Called when the player confirms leaving; the game screen ends its level and finishes.
     */
    public void leaveGame() {
    }

    public boolean isAdAllowed() {
        return false;
    }

    public void setAdsEnabled(boolean enabled) {
        if (gameListener == null) return;
        if (enabled) gameListener.onShow();
        else gameListener.onHide();
    }

    /**
     * Must run before setContentView: a full-screen window keeps the status bar off the game.
     */
    public void prepare(boolean fullScreen) {
        if (fullScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The only dialog a screen shows itself is the "are you sure?" confirmation.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        return new EndGameDialog(this, this);
    }
}
