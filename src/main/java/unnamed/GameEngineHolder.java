package unnamed;

import android.opengl.GLES10;
import android.util.Log;

import com.dorlavia.bomb.engine.Engine;

import java.util.Timer;

/**
 * The app's one engine, the game's shared timer and the renderer's gesture recognizer.
 */
public final class GameEngineHolder {
    public static Engine engine;
    // daemon, so a pending task never keeps the process alive
    public static final Timer timer = new Timer("GameEngineHolder", true);
    public static GestureRecognizer gestureRecognizer;

    /**
     * The game screen needs the engine that loadLevel had EngineFactory make.
     */
    public static void ensureEngine() {
        if (engine == null) throw new IllegalStateException("no engine: EngineFactory.create was not called");
    }

    /**
     * Logs the last OpenGL error of the calling (GL) thread.
     */
    public static void checkGlError() {
        final int error = GLES10.glGetError();
        if (error != GLES10.GL_NO_ERROR) Log.e("GameEngineHolder", "GL error " + error);
    }
}
