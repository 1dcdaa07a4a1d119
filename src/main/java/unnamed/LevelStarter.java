package unnamed;

import com.dorlavia.bomb.engine.BombState;
import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.engine.AbstractEngine;

import java.util.TimerTask;

/**
 * Kind 0, the game screen's engine listener (owner is the BaseGameActivity): once the renderer has
 * finished the win or lose animation it shows the end dialog on the UI thread. Kind 1, the
 * solution panel's listener (owner is the SolutionGraphic): slides the panel in when the solution
 * shows and out when it hides.
 */
public final class LevelStarter implements EngineListener, Runnable {
    // one slide step every 10 ms: 40 steps take 0.4 s
    public static final long SLIDE_PERIOD = 10L;
    public final Object owner;
    public final int kind;
    public TimerTask slide;

    public LevelStarter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onStarted(Engine engine) {
    }

    @Override
    public final void onPauseChanged(Engine engine, boolean paused) {
    }

    // Engine calls onLose when the level is lost and again after the explosion.
    @Override
    public final void onLose(Engine engine) {
        if (kind == 0 && engine.hasState(BombState.LOSE_ANIMATION_FINISH)) {
            ((BaseGameActivity) owner).runOnUiThread(this);
        }
    }

    @Override
    public final void onWin(Engine engine) {
        if (kind == 0) {
            ((BaseGameActivity) owner).runOnUiThread(this);
        }
    }

    @Override
    public final void onWin(AbstractEngine engine, boolean newBestScore) {
    }

    @Override
    public final void onSolutionStep(Engine engine) {
    }

    /**
     * A new slide stops the one still running, so the panel never moves both ways.
     */
    @Override
    public final synchronized void onSolutionVisibilityChanged(Engine engine, boolean visible) {
        if (kind == 1) {
            if (slide != null) {
                slide.cancel();
            }
            slide = new EngineTimerTask(((SolutionGraphic) owner).textureHolder, visible ? 0 : 1);
            GameEngineHolder.timer.schedule(slide, 0L, SLIDE_PERIOD);
        }
    }

    /**
     * Kind 0 on the UI thread: the end dialog for the engine's result.
     */
    @Override
    public final void run() {
        BaseGameActivity activity = (BaseGameActivity) owner;
        activity.dialog = new EndGameDialog(activity, GameEngineHolder.engine, activity);
        activity.dialog.show();
    }
}
