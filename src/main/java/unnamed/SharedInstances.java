/*
 * Holds single shared instances of the scene nodes, all created once when the class first loads.
 * The three LED nodes differ only by kind: 2 for the clock, 0 for the start countdown and 1 for
 * the win animation. The lose animation starts with a zero start time and unfinished.
 */
package unnamed;

public abstract class SharedInstances
{
    public static final LoseAnimation LOSE_ANIMATION;
    public static final StripLayer WIRES;
    public static final SolutionGraphic SOLUTION_PANEL;
    public static final OverlayNode BOMB_BODY;
    public static final LedDisplayNode LED_CLOCK;
    public static final LedDisplayNode START_COUNTDOWN;
    public static final LedDisplayNode WIN_ANIMATION;

    static {
        WIRES = new StripLayer();
        SOLUTION_PANEL = new SolutionGraphic();
        LED_CLOCK = new LedDisplayNode(2);
        BOMB_BODY = new OverlayNode();
        START_COUNTDOWN = new LedDisplayNode(0);
        final LoseAnimation loseAnimation = new LoseAnimation();
        loseAnimation.startTime = 0L;
        loseAnimation.finished = false;
        LOSE_ANIMATION = loseAnimation;
        WIN_ANIMATION = new LedDisplayNode(1);
    }
}
