package unnamed;

import java.nio.FloatBuffer;

/**
 * One ring of the explosion: a star of 16 fan vertices in one colour. The renderer makes buffer
 * from points on first use.
 */
public final class AnimationLayer {
    public final int color;
    public final float[] points = new float[32];
    public FloatBuffer buffer;

    /**
     * The centre, then 15 rim points alternating between radius and 0.6 of it, the last closing
     * on the first.
     */
    public AnimationLayer(int color, float radius) {
        this.color = color;
        for (int i = 0; i <= 14; i++) {
            double angle = 2.0 * Math.PI * i / 14;
            float r = (i % 2 == 0) ? radius : 0.6F * radius;
            points[2 + 2 * i] = (float) (r * Math.cos(angle));
            points[3 + 2 * i] = (float) (r * Math.sin(angle));
        }
    }
}
