package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.SparseIntArray;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL texture made from each drawable. A new surface loads them again (GameRenderer's loading
 * step 1), and the new name replaces the old one.
 */
public final class TextureCache {
    public final SparseIntArray textures = new SparseIntArray();

    public final void load(Context context, GL10 gl, int drawable) {
        int[] names = new int[1];
        gl.glGenTextures(1, names, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // the texture keeps the image's own size
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, options);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        textures.put(drawable, names[0]);
    }

    public final int get(int drawable) {
        return textures.get(drawable);
    }
}
