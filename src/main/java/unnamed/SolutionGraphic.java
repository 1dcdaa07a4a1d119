/*
 * Game graphic that loads the solution and circle textures when drawn, holds a 16-entry sprite
 * batch of two-unit squares, and subscribes slideListener to the engine it is attached to;
 * setBounds builds a vertex buffer and sets x to the base x, which reset restores.
 */
package unnamed;

import android.util.SparseArray;

import com.dorlavia.android.util.opengl.GLUtilNative;
import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.R;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class SolutionGraphic extends GameGraphic {
    public static final SparseArray<FloatBuffer> SOLUTION_CACHE = new SparseArray<>();
    public final SpriteBatch spriteBatch;
    public final LevelStarter slideListener = new LevelStarter(this, 1);
    public final TextureHolder textureHolder = new TextureHolder(this);
    public FloatBuffer vertexBuffer;

    public float x;
    public float y;
    public float width;

    @Override
    public final void onDraw(BaseGameActivity activity, GL10 gl, GlResourceLoader glResourceLoader){
        glResourceLoader.loadTexture(activity, R.drawable.solution);
        glResourceLoader.loadTexture(activity, R.drawable.circle);
    }

    public SolutionGraphic(){
        // Sprites are square; e.g. a unit of 40 gives 80 by 80.
        float width = ScreenMetrics.unit * 2.0F;

        this.spriteBatch = new SpriteBatch(16, width, width);
    }

    @Override
    public final void attachEngine(Engine engine) {
        super.engine = engine;
        // slideListener receives this engine's events from now on.
        engine.addListener(slideListener);
    }

    /**
     * Parameters arrive as x, y, height, width; the array below uses the parameter y, which
     * shadows the field set to 0.25 just above.
     */
    @Override
    public final void setBounds(float x, float y, float height, float width) {
        this.baseX = x;
        this.baseHeight = height;
        this.y = 0.25F;
        this.width = width;
        // Four x,y pairs: x values 0 and 0.25 combined with the given height and y.
        this.vertexBuffer = GLUtilNative.toFloatBuffer(new float[]{0.0F, height, 0.0F, y, 0.25F, height, 0.25F, y});
        this.x = this.baseX;
    }

    @Override
    public final void reset() {
        this.x = this.baseX;
    }
}
