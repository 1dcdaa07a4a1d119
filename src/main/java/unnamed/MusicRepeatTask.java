package unnamed;

import com.dorlavia.bomb.engine.Engine;

import java.util.TimerTask;

/**
 * The next tick of the game music: scheduleBackgroundMusic plays it and schedules the one after,
 * as long as the engine runs.
 */
public final class MusicRepeatTask extends TimerTask {
    public final GameSoundController controller;
    public final Engine engine;

    public MusicRepeatTask(GameSoundController controller, Engine engine) {
        this.controller = controller;
        this.engine = engine;
    }

    @Override
    public final void run() {
        controller.scheduleBackgroundMusic(engine);
    }
}
