package unnamed;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.engine.AbstractEngine;

import java.util.TimerTask;

/**
 * Runs the level's showSolutionDelay after PRE_START: shows the solution, and the clock starts
 * with it, as the player can now see the order to cut.
 */
public final class SolutionTimerTask extends TimerTask {
    public final Engine engine;

    public SolutionTimerTask(Engine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        engine.setSolutionVisible(true);
        engine.setState(AbstractEngine.DefaultState.START);
    }
}
