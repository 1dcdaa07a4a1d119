/*
 * Copies a float array into a direct, native-ordered FloatBuffer for OpenGL. The copy is done by a
 * native library loaded when the class is first used.
 */
package com.dorlavia.android.util.opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GLUtilNative {

    static {
        System.loadLibrary("dorlavia-android-util-opengl");
    }

    public static FloatBuffer toFloatBuffer(float[] array) {
        // Four bytes per float, so 6 floats allocate 24 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(array.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        final FloatBuffer byteBuffer = buffer.asFloatBuffer();
        ((Buffer) byteBuffer).position(0);
        final int size = array.length;
        copyFloatJni(array, byteBuffer, size, 0);
        ((Buffer) byteBuffer).position(0);
        ((Buffer) byteBuffer).limit(size);
        return byteBuffer;
    }

    private static native void copyFloatJni(float[] src, Buffer dst, int size, int offset);
}
