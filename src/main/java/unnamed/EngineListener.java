package unnamed;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.engine.AbstractEngine;

/**
 * Hears what the engine does. onWin(AbstractEngine, boolean) comes when the level is won (true
 * when a better score was saved); onWin(Engine) and onLose(Engine) come once the renderer has
 * finished the win or lose animation.
 */
public interface EngineListener {
    void onStarted(Engine engine);

    void onPauseChanged(Engine engine, boolean paused);

    void onLose(Engine engine);

    void onWin(Engine engine);

    void onWin(AbstractEngine engine, boolean newBestScore);

    void onSolutionStep(Engine engine);

    void onSolutionVisibilityChanged(Engine engine, boolean visible);
}
