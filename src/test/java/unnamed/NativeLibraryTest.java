/*
 * Checks that the native toFloatBuffer returns a buffer at position 0 with limit 3, holding the
 * three given floats. The zero tolerance means the copy must match exactly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorlavia.android.util.opengl.GLUtilNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;

// Robolectric runs it, as the game does: the library loads in the sandbox's class loader.
@RunWith(RobolectricTestRunner.class)
public class NativeLibraryTest {

    @Test
    public void toFloatBufferCopiesTheArrayInC() {
        final FloatBuffer buffer = GLUtilNative.toFloatBuffer(new float[]{1.5F, -2.0F, 3.25F});
        assertEquals(0, buffer.position());
        assertEquals(3, buffer.limit());
        final float[] copy = new float[3];
        buffer.get(copy);
        assertArrayEquals(new float[]{1.5F, -2.0F, 3.25F}, copy, 0.0F);
    }
}
