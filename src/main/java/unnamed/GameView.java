package unnamed;

import android.opengl.GLSurfaceView;

/**
 * The game's GL view: its renderer draws the scene, the click listener gets its taps.
 */
public final class GameView extends GLSurfaceView {
    public final GameRenderer renderer;
    public final BoardState boardState;

    public GameView(BaseGameActivity activity, GameClickListener listener) {
        super(activity);
        this.renderer = new GameRenderer(activity, listener);
        setRenderer(this.renderer);
        setOnTouchListener(listener);
        this.boardState = new BoardState(this.renderer);
    }
}
