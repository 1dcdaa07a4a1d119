package unnamed;

import com.dorlavia.android.util.opengl.GLUtilNative;

import java.nio.FloatBuffer;

/**
 * Vertices (x, y) that the renderer draws as one fan or strip.
 */
public final class Shape {
    public final FloatBuffer vertices;
    public final int vertexCount;

    public Shape(float[] points) {
        this.vertices = GLUtilNative.toFloatBuffer(points);
        this.vertexCount = points.length / 2;
    }

    /**
     * A disc as a triangle fan: the centre, then vertexCount - 1 rim points, the last closing the
     * rim on the first.
     */
    public static Shape fan(float radius, int vertexCount) {
        float[] points = new float[vertexCount * 2];
        int segments = vertexCount - 2;
        for (int i = 0; i <= segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            points[2 + 2 * i] = (float) (radius * Math.cos(angle));
            points[3 + 2 * i] = (float) (radius * Math.sin(angle));
        }
        return new Shape(points);
    }
}
