package unnamed;

import javax.microedition.khronos.opengles.GL10;

/**
 * A layer laid along the view's right edge. baseX is its place out of sight, baseHeight the view's
 * top, offsetY where its first item goes; tileShape is the glowing dot each item is drawn with.
 */
public abstract class GameGraphic extends BoardStep {
    public float baseX;
    public float baseHeight;
    public float offsetY;
    // Centre plus 31 rim points: the renderer's colour buffers hold 32 vertices.
    public final Shape tileShape = Shape.fan(0.06F, 32);

    public abstract void onDraw(BaseGameActivity activity, GL10 gl, GlResourceLoader glResourceLoader);

    public abstract void setBounds(float x, float y, float height, float width);

    @Override
    public final void initTextures(BaseGameActivity activity, GL10 gl, TextureCache textureCache) {
        onDraw(activity, gl, new GlResourceLoader(gl, textureCache));
    }

    /**
     * The graphic runs the view's full height, so its length is top - bottom.
     */
    @Override
    public final void resize(float right, float bottom, float top, float scaleFactor) {
        setBounds(right, bottom, top, top - bottom);
        this.offsetY = top;
    }
}
