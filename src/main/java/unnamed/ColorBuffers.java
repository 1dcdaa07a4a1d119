/*
 * Caches, per ARGB colour, a buffer repeating that colour's components four times, built on first
 * request.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseArray;

import com.dorlavia.android.util.opengl.GLUtilNative;

import java.nio.FloatBuffer;

/**
 * One colour for the four vertices of a wire, made once per colour.
 */
public final class ColorBuffers {
    public static final SparseArray<FloatBuffer> buffers = new SparseArray<>();

    /**
     * Synchronized so concurrent callers never build and store a buffer for the same colour at
     * once in the shared SparseArray.
     */
    public static synchronized FloatBuffer forColor(int color) {
        FloatBuffer buffer = buffers.get(color);
        if (buffer == null) {
            float[] colors = new float[16];
            for (int i = 0; i < 16; i += 4) {
                // Components scale from 0..255 to 0..1: 255 gives 1.0, 128 about 0.502.
                colors[i] = Color.red(color) / 255.0F;
                colors[i + 1] = Color.green(color) / 255.0F;
                colors[i + 2] = Color.blue(color) / 255.0F;
                colors[i + 3] = Color.alpha(color) / 255.0F;
            }
            buffer = GLUtilNative.toFloatBuffer(colors);
            buffers.put(color, buffer);
        }
        return buffer;
    }
}
