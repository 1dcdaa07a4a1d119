package unnamed;

/**
 * Sprites of one size (width by height) whose textures load through loader; draw names one.
 */
public final class SpriteBatch {
    public final int capacity;
    public final float width;
    public final float height;
    public GlResourceLoader loader;

    public SpriteBatch(int capacity, float width, float height) {
        this.capacity = capacity;
        this.width = width;
        this.height = height;
    }

    public final void draw(BaseGameActivity activity, int drawable) {
        loader.loadTexture(activity, drawable);
    }
}
