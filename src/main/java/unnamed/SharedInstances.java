package unnamed;

/**
 * Process-wide single instances, created once when this class loads.
 */
public abstract class SharedInstances
{
    public static final LoseAnimation ITEM_F;
    public static final StripLayer ITEM_A;
    public static final SolutionGraphic ITEM_B;
    public static final OverlayNode ITEM_D;
    public static final LedDisplayNode LED_GRID;
    public static final LedDisplayNode LED_FLASH;
    public static final LedDisplayNode LED_TIMER;

    static {
        ITEM_A = new StripLayer();
        ITEM_B = new SolutionGraphic();
        // Kind 2 is the vertex-quad form, and its setPosition also sets the shared LED scale.
        LED_GRID = new LedDisplayNode(2);
        ITEM_D = new OverlayNode();
        // Kind 0 draws the go drawables; kind 1 below draws led 0 to 3.
        LED_FLASH = new LedDisplayNode(0);
        final LoseAnimation item_F = new LoseAnimation();
        item_F.startTime = 0L;
        item_F.finished = false;
        ITEM_F = item_F;
        LED_TIMER = new LedDisplayNode(1);
    }
}
