package unnamed;

import com.dorlavia.bomb.engine.Engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * A layer of the game scene (GameRenderer.getLayers). loadLevel attaches the engine, the renderer
 * lays the layers out, loads their textures and gives them the view's bounds; BoardState resets
 * them for each level. Each layer overrides what it needs.
 */
public abstract class BoardStep {
    public Engine engine;

    public void attachEngine(Engine engine) {
        this.engine = engine;
    }

    public void updateLayout() {
    }

    public void initTextures(BaseGameActivity activity, GL10 gl, TextureCache textureCache) {
    }

    /**
     * The view spans -right..right horizontally and bottom..top vertically.
     */
    public void resize(float right, float bottom, float top, float scaleFactor) {
    }

    public void reset() {
    }
}
