package unnamed;

import com.dorlavia.bomb.free.R;

import javax.microedition.khronos.opengles.GL10;

/**
 * The bomb's body (the socle), which the renderer draws over the wires.
 */
public final class OverlayNode extends Node {

    @Override
    public final void draw(BaseGameActivity activity, GL10 gl, SpriteBatch batch) {
        batch.draw(activity, R.drawable.socle);
    }
}
