package unnamed;

import com.dorlavia.bomb.engine.Engine;

/**
 * Makes the one engine of the app, the first time a screen asks.
 */
public final class EngineFactory {
    public static Engine create(BaseActivity activity) {
        if (GameEngineHolder.engine == null) {
            final Engine engine = new Engine();
            engine.setWinChecker(new LevelWinChecker(activity));
            GameEngineHolder.engine = engine;
        }
        return GameEngineHolder.engine;
    }
}
