package unnamed;

/**
 * Turns the view's pixels into the renderer's view units (set in onSurfaceChanged).
 */
public final class GestureRecognizer {
    public Bounds bounds;
    public float scaleX;
    public float scaleY;

    public final float toViewX(float px) {
        return bounds.left + px * scaleX;
    }

    public final float toViewY(float py) {
        return bounds.top + py * scaleY;
    }
}
