/*
 * A layer whose draw method both draws and names its textures. initTextures passes draw a
 * throwaway batch with a loader, so running draw loads what it uses. resize turns view bounds into
 * setPosition arguments, and the default setPosition keeps only x and y.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

/**
 * A layer drawn from textures: draw names the drawables it needs, which initTextures loads.
 */
public abstract class Node extends BoardStep {
    public float x;
    public float y;

    public abstract void draw(BaseGameActivity activity, GL10 gl, SpriteBatch batch);

    public void setPosition(float x, float width, float y, float height) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void initTextures(BaseGameActivity activity, GL10 gl, TextureCache textureCache) {
        // This batch exists only to drive the loader through draw and is dropped afterwards.
        SpriteBatch batch = new SpriteBatch(16, 1.0F, 1.0F);
        batch.loader = new GlResourceLoader(gl, textureCache);
        draw(activity, gl, batch);
    }

    @Override
    public final void resize(float right, float bottom, float top, float scaleFactor) {
        // For right 1.5, bottom -1 and top 1, this gives x -1.5, width 3, y -1 and height 2.
        setPosition(-right, 2.0F * right, bottom, top - bottom);
    }
}
