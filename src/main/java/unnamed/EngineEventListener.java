package unnamed;

import com.dorlavia.bomb.engine.BombState;
import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.engine.AbstractEngine;

/**
 * An engine listener that hears only what a player hears: the start (and the end of a pause), the
 * end of a won level, the loss and each wire cut right.
 */
public abstract class EngineEventListener implements EngineListener {

    public abstract void onEngineStarted(Engine engine);

    public abstract void onEngineEnded(AbstractEngine engine, boolean won);

    public abstract void onEngineLost(Engine engine);

    public abstract void onBombCut(Engine engine);

    @Override
    public final void onStarted(Engine engine) {
        onEngineStarted(engine);
    }

    @Override
    public final void onPauseChanged(Engine engine, boolean paused) {
        if (!paused) {
            onEngineStarted(engine);
        }
    }

    // Engine calls onLose again after the explosion: the loss is heard once.
    @Override
    public final void onLose(Engine engine) {
        if (!engine.hasState(BombState.LOSE_ANIMATION_FINISH)) {
            onEngineLost(engine);
        }
    }

    @Override
    public final void onWin(Engine engine) {
    }

    @Override
    public final void onWin(AbstractEngine engine, boolean newBestScore) {
        onEngineEnded(engine, newBestScore);
    }

    @Override
    public final void onSolutionStep(Engine engine) {
        onBombCut(engine);
    }

    @Override
    public final void onSolutionVisibilityChanged(Engine engine, boolean visible) {
    }
}
