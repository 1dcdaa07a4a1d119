package unnamed;

/**
 * The board of the level being played. enabled: a level is loaded, so taps cut wires. update()
 * starts the loaded level's scene over: every layer is reset, and the renderer runs the countdown
 * again before it sets the engine to PRE_START.
 */
public final class BoardState {
    public final GameRenderer renderer;
    public boolean enabled;

    public BoardState(GameRenderer renderer) {
        this.renderer = renderer;
    }

    public final void update() {
        for (BoardStep step : GameRenderer.getLayers()) {
            step.reset();
        }
        renderer.firstFrame = true;
    }
}
