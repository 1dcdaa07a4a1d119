package unnamed;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads drawables as textures of the current GL context into the renderer's cache.
 */
public final class GlResourceLoader {
    public final GL10 gl;
    public final TextureCache textureCache;

    public GlResourceLoader(GL10 gl, TextureCache textureCache) {
        this.gl = gl;
        this.textureCache = textureCache;
    }

    public final void loadTexture(Context context, int drawable) {
        textureCache.load(context, gl, drawable);
    }
}
