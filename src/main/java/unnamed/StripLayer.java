package unnamed;

import com.dorlavia.android.util.opengl.GLUtilNative;
import com.dorlavia.bomb.engine.Engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The wires of the level: one per tile of its grid, stacked over the view's height from its left
 * edge to the solution panel, in a shuffled order, so only the panel tells the order to cut.
 */
public final class StripLayer extends BoardStep {
    // width of the solution panel at the right edge (SolutionGraphic.setBounds)
    public static final float PANEL_WIDTH = 0.25F;
    public final Random random = new Random();
    // Replaced, never changed in place, as the GL thread walks it while a level loads.
    public ArrayList<StripItem> items = new ArrayList<>();
    public float right;
    public float bottom;
    public float top;

    @Override
    public final void attachEngine(Engine engine) {
        super.attachEngine(engine);
        ArrayList<StripItem> wires = new ArrayList<>();
        for (Tile tile : engine.getBombLevel().grid.tiles) {
            StripGraphic wire = new StripGraphic();
            wire.colorSource = tile;
            wires.add(wire);
        }
        Collections.shuffle(wires, random);
        layout(wires);
        this.items = wires;
    }

    @Override
    public final void resize(float right, float bottom, float top, float scaleFactor) {
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        layout(this.items);
    }

    /**
     * Each wire gets an equal band: the band is where a tap cuts it, the strip drawn in its middle
     * is 0.4 of the band thick.
     */
    private void layout(ArrayList<StripItem> wires) {
        int count = wires.size();
        float band = (top - bottom) / count;
        float left = -right;
        float end = right - PANEL_WIDTH;
        for (int i = 0; i < count; i++) {
            StripGraphic wire = (StripGraphic) wires.get(i);
            float bandTop = top - i * band;
            wire.bounds.left = left;
            wire.bounds.right = end;
            wire.bounds.top = bandTop;
            wire.bounds.bottom = bandTop - band;
            float stripTop = bandTop - 0.3F * band;
            float stripBottom = bandTop - 0.7F * band;
            wire.vertices = GLUtilNative.toFloatBuffer(new float[]{left, stripTop, left, stripBottom, end, stripTop, end, stripBottom});
            wire.vertexCount = 4;
        }
    }

    public final StripItem itemAt(float x, float y) {
        for (StripItem item : items) {
            if (item.bounds.contains(x, y)) {
                return item;
            }
        }
        return null;
    }
}
