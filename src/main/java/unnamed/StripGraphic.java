package unnamed;

import android.graphics.PointF;

import java.nio.FloatBuffer;

/**
 * A wire as the renderer draws it: a strip in its colour, white once highlighted (cut), with a
 * dark marker where it was cut.
 */
public final class StripGraphic extends StripItem {
    public static final Shape markerShape = Shape.fan(0.03F, 16);
    public boolean highlighted;
    public FloatBuffer vertices;
    public int vertexCount;
    public boolean hasMarker;
    public PointF markerPosition;
    public int markerColor;
}
