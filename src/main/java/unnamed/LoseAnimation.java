package unnamed;

import java.util.LinkedList;

/**
 * The explosion the renderer draws once the level is lost. startTime 0 means not started; finished
 * is set when it has run, and the renderer then tells the engine LOSE_ANIMATION_FINISH.
 */
public final class LoseAnimation extends BoardStep {
    public long startTime;
    public boolean finished;
    // drawn in this order: the largest ring first
    public final LinkedList<AnimationLayer> layers = new LinkedList<>();

    public LoseAnimation() {
        layers.add(new AnimationLayer(0xFFFF0000, 1.5F));
        layers.add(new AnimationLayer(0xFFFF8800, 1.1F));
        layers.add(new AnimationLayer(0xFFFFFF00, 0.7F));
    }

    @Override
    public final void reset() {
        this.startTime = 0L;
        this.finished = false;
    }
}
