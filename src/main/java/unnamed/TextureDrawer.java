package unnamed;

import com.dorlavia.android.util.opengl.GLUtilNative;

import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a drawable's texture on a quad of four (x, y) vertices in strip order: top left, bottom
 * left, top right, bottom right.
 */
public final class TextureDrawer {
    // the square -1..1
    public static final FloatBuffer defaultQuad = GLUtilNative.toFloatBuffer(new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, -1.0F});
    // The whole texture, in the quad's vertex order (texture y grows downward). The renderer keeps
    // the texture coordinate array on for its untextured fans too (up to 32 vertices, the solution
    // dots), so the buffer covers 32 vertices: the rest are zero.
    public static final FloatBuffer textureCoords = GLUtilNative.toFloatBuffer(Arrays.copyOf(new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F}, 64));

    public static void draw(GL10 gl, TextureCache textureCache, int drawable, FloatBuffer quad) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureCache.get(drawable));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoords);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quad);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }
}
