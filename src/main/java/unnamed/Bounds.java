package unnamed;

/**
 * A rectangle in view units (y grows upward, so top is above bottom).
 */
public final class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public final boolean contains(float x, float y) {
        return x >= left && x <= right && y <= top && y >= bottom;
    }
}
