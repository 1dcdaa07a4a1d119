package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.engine.AbstractEngine;

/**
 * Taps on the game view. A tap cuts the wire under it, once, while the clock runs: the wire is
 * marked and its tile goes to the engine, which checks it against the solution.
 */
public final class GameClickListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public GameClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GestureRecognizer recognizer = GameEngineHolder.gestureRecognizer;
        Engine engine = GameEngineHolder.engine;
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || recognizer == null
                || !((GameView) view).boardState.enabled || !engine.hasState(AbstractEngine.DefaultState.START)) {
            return false;
        }
        float x = recognizer.toViewX(event.getX());
        float y = recognizer.toViewY(event.getY());
        StripGraphic wire = (StripGraphic) SharedInstances.WIRES.itemAt(x, y);
        if (wire == null || wire.hasMarker) {
            return false;
        }
        wire.markerPosition = new PointF(x, y);
        wire.markerColor = Color.BLACK;
        wire.highlighted = true;
        wire.hasMarker = true;
        engine.submitStep(wire.colorSource);
        return true;
    }
}
