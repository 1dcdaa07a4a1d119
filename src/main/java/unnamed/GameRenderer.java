/*
 * Renders the game with OpenGL ES 1.x on the GL thread. onSurfaceCreated restarts loading.
 * onSurfaceChanged sets an orthographic projection from the aspect ratio, resizes each layer and
 * installs a GestureRecognizer that maps pixels to world units. onDrawFrame first walks a
 * four-step loading sequence, then shows a start countdown, and after that draws wires, body, LED
 * clock, solution tiles and any lose or win animation. Layers are shared static instances visited
 * in one fixed order, and the modelview entry pushed in onSurfaceChanged is what every
 * pop-and-push in onDrawFrame returns to, so onSurfaceChanged must run before the scene is drawn.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.Log;
import android.view.View;

import com.dorlavia.android.util.opengl.GLUtilNative;
import com.dorlavia.bomb.engine.BombState;
import com.dorlavia.bomb.free.R;
import com.dorlavia.game.engine.AbstractEngine;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer implements GLSurfaceView.Renderer {
    /**
     * Activity passed to each layer when it loads its textures in loading step 1.
     */
    public final BaseGameActivity activity;
    /**
     * Starts empty and is filled by the layers in loading step 1, then read by every texture draw.
     */
    public final TextureCache textureCache;
    /**
     * True until the first frame after the countdown; it is never set back, so the engine is
     * activated only once per renderer.
     */
    public boolean firstFrame;
    /**
     * World width, right - left, which is twice the rounded aspect ratio.
     */
    public float width;
    /**
     * Orthographic bounds set in onSurfaceChanged: left and right are minus and plus the aspect
     * ratio, bottom and top are -1 and 1.
     */
    public float left;
    public float right;
    public float bottom;
    public float top;
    /**
     * Static, so every renderer shares it; updateLayout sets it and the socle texture is scaled by
     * it.
     */
    public static float scale;
    /**
     * Set to 2 in onSurfaceChanged and handed to each layer's resize.
     */
    public float scaleFactor;
    /**
     * May be null; when present, visibility tasks for its owner activity are posted on every
     * frame.
     */
    public final GameClickListener holder;
    public final String TAG;
    // Loading steps 0..3; from 4 on the scene is drawn.
    public int loadState;
    /**
     * Time loading step 0 ran; step 2 measures loadDelay from it.
     */
    public long loadStartTime;
    public final long loadDelay;

    /**
     * Creates its own empty TextureCache; no GL work happens until the surface callbacks.
     */
    public GameRenderer(BaseGameActivity activity, GameClickListener holder) {
        this.firstFrame = true;
        this.TAG = BaseView.makeTag(this.getClass(), "max ");
        this.loadState = 0;
        this.loadDelay = 1500L;
        this.activity = activity;
        this.textureCache = new TextureCache();
        this.holder = holder;
    }

    /**
     * Returns a new array on each call, in the fixed order that updateLayout, texture loading and
     * resize walk the layers.
     */
    public static BoardStep[] getLayers() {
        return new BoardStep[]{SharedInstances.START_COUNTDOWN, SharedInstances.SOLUTION_PANEL, SharedInstances.WIRES, SharedInstances.BOMB_BODY, SharedInstances.LED_CLOCK, SharedInstances.LOSE_ANIMATION, SharedInstances.WIN_ANIMATION};
    }

    /**
     * With a GL object, the object's hash code is appended in hex so that messages from different
     * GL instances can be told apart.
     */
    public final void log(String msg, GL10 gl) {
        if (gl == null) {
            Log.i(this.TAG, msg);
        } else {
            Log.i(this.TAG, msg + " gl@" + Integer.toHexString(gl.hashCode()));
        }

    }

    public final void updateLayout() {
        // Needs width set first. Example: a 1080x1920 surface gives width 1.125, so scale = 1.125
        // / 2 * 0.8 = 0.45.
        GameRenderer.scale = (float) ((double) (this.width / 2.0F) * 0.8);
        BoardStep[] layers = getLayers();

        for (BoardStep boardStep : layers) {
            boardStep.updateLayout();
        }

    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        TextureCache textureCache = this.textureCache;
        GameClickListener holder = this.holder;
        // Loading advances loadState by at most one step per frame, so it spans at least four
        // frames plus the wait in step 2.
        if (this.loadState < 4) {
            if (holder != null) {
                BaseGameActivity activity = (BaseGameActivity) holder.owner;
                // Views may only be changed on the UI thread, so an ActivityTask with VISIBLE is
                // posted there on each loading frame.
                activity.runOnUiThread(new ActivityTask(activity, View.VISIBLE));
            }

            gl.glEnable(GL10.GL_BLEND);
            // Premultiplied-alpha blending replaces the SRC_ALPHA function set in onSurfaceCreated
            // and stays in force after loading ends.
            gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glDisable(GL10.GL_DITHER);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glEnable(GL10.GL_DITHER);
            // Opaque black. It is set after the clear, so it takes effect at the next
            // frame's clear.
            gl.glClearColor((float) Color.red(Color.BLACK) / 255.0F, (float) Color.green(Color.BLACK) / 255.0F, (float) Color.blue(Color.BLACK) / 255.0F, (float) Color.alpha(Color.BLACK) / 255.0F);
            int state = this.loadState;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            // Step 3 enables texturing and the vertex, texture-coordinate and
                            // colour arrays that the draw path relies on.
                            this.log("postLoading", gl);
                            this.log("preDraw", gl);
                            gl.glEnable(GL10.GL_TEXTURE_2D);
                            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                            ++this.loadState;
                        }
                    } else if (System.currentTimeMillis() - this.loadStartTime > this.loadDelay) {
                        ++this.loadState;
                    }
                } else {
                    // Step 1 has every layer load its textures into the shared cache on the
                    // current GL context, between two GL error checks.
                    this.log("initTexture", gl);
                    GameEngineHolder.checkGlError();
                    BoardStep[] layers = getLayers();

                    for (BoardStep boardStep : layers) {
                        boardStep.initTextures(this.activity, gl, textureCache);
                    }

                    GameEngineHolder.checkGlError();
                    ++this.loadState;
                }
            } else {
                // Step 0 only records the start time that step 2 waits on.
                this.log("preLoading", gl);
                this.loadStartTime = System.currentTimeMillis();
                this.log("loading", gl);
                ++this.loadState;
            }

        } else {
            gl.glDisable(GL10.GL_DITHER);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glEnable(GL10.GL_DITHER);
            gl.glClearColor((float) Color.red(Color.BLACK) / 255.0F, (float) Color.green(Color.BLACK) / 255.0F, (float) Color.blue(Color.BLACK) / 255.0F, (float) Color.alpha(Color.BLACK) / 255.0F);
            // For this node, running means the start countdown has ended.
            LedDisplayNode countdown = SharedInstances.START_COUNTDOWN;
            countdown.elapsedMillis();
            if (countdown.running) {
                // Countdown finished: draw the game scene.
                if (holder != null) {
                    BaseGameActivity activity = (BaseGameActivity) holder.owner;
                    activity.runOnUiThread(new ActivityTask(activity, View.INVISIBLE));
                }

                // Switches the engine to active and PRE_START on the first game frame only.
                if (this.firstFrame) {
                    this.firstFrame = false;
                    GameEngineHolder.engine.setActive(true);
                    GameEngineHolder.engine.setState(AbstractEngine.DefaultState.PRE_START);
                }

                // Each wire is drawn from a fresh identity matrix, as the pop-and-push pair
                // restores the entry saved in onSurfaceChanged.
                StripLayer wires = SharedInstances.WIRES;
                gl.glPopMatrix();
                gl.glPushMatrix();
                gl.glLineWidth(4.0F);
                gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

                for (StripItem item : wires.items) {
                    gl.glPopMatrix();
                    gl.glPushMatrix();
                    StripGraphic graphic = (StripGraphic) item;
                    FloatBuffer buff;
                    // A highlighted wire is drawn in white instead of its own colour.
                    if (graphic.highlighted) {
                        buff = ColorBuffers.forColor(Color.WHITE);
                    } else {
                        buff = ColorBuffers.forColor(graphic.colorSource.color);
                    }

                    // The colour array is enabled only for the strip and disabled right after, so
                    // the marker and later textures use the flat glColor4f colour.
                    gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                    gl.glColorPointer(4, GL10.GL_FLOAT, 0, buff);
                    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, graphic.vertices);
                    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, graphic.vertexCount);
                    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                    // The marker is translated to its position and drawn as a fan from the shared
                    // static markerShape in markerColor.
                    if (graphic.hasMarker) {
                        PointF markerPosition = graphic.markerPosition;
                        gl.glTranslatef(markerPosition.x, markerPosition.y, 0.0F);
                        int markerColor = graphic.markerColor;
                        float red = (float) Color.red(markerColor) / 255.0F;
                        float green = (float) Color.green(markerColor) / 255.0F;
                        float blue = (float) Color.blue(markerColor) / 255.0F;
                        float alpha = (float) Color.alpha(markerColor) / 255.0F;
                        gl.glColor4f(red, green, blue, alpha);
                        Shape markerShape = StripGraphic.markerShape;
                        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, markerShape.vertices);
                        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, markerShape.vertexCount);
                    }

                    // Opaque white is restored so the next wire or texture is not tinted.
                    gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                }

                gl.glPopMatrix();
                gl.glPushMatrix();
                // Rotating by -90 degrees about z turns the socle texture a quarter turn clockwise
                // before it is scaled by scale, e.g. 0.45 on 1080x1920.
                gl.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
                float objectScale = GameRenderer.scale;
                gl.glScalef(objectScale, objectScale, 1.0F);
                TextureDrawer.draw(gl, textureCache, R.drawable.socle, TextureDrawer.defaultQuad);
                LedDisplayNode ledNode = SharedInstances.LED_CLOCK;
                gl.glPopMatrix();
                gl.glPushMatrix();
                float ledScale = LedDisplayNode.ledScale;
                gl.glScalef(ledScale, ledScale, 1.0F);
                // The LED row uses its own static ledScale, then shifts left so the digits start
                // near the left edge.
                gl.glTranslatef(-0.84F, -0.1F, 0.0F);
                // The engine's remaining time feeds the timer, whose seconds and millis fields
                // choose the digits.
                long timestamp = ledNode.engine.getRemainingTime();
                DigitTimer timer = ledNode.timer;
                timer.update(timestamp);
                // Here startTime holds the seconds value shown on the last frame, not a clock
                // time.
                long lastTimerValue = ledNode.startTime;
                long newTimerValue = timer.seconds;
                // The separator point blinks each time the displayed value changes.
                if (lastTimerValue != newTimerValue) {
                    ledNode.running = !ledNode.running;
                }

                ledNode.startTime = newTimerValue;
                // resources holds the quad buffer that every LED texture is drawn with.
                FloatBuffer buffer = (FloatBuffer) ledNode.resources;
                drawDigits(gl, textureCache, buffer, timer, ledNode);
                SolutionGraphic solutionGraphic = SharedInstances.SOLUTION_PANEL;
                gl.glPopMatrix();
                gl.glPushMatrix();
                float graphicTranslateX = solutionGraphic.x;
                gl.glTranslatef(graphicTranslateX, 0.0F, 0.0F);
                // The panel texture is drawn shifted right by solutionGraphic.x.
                TextureDrawer.draw(gl, textureCache, R.drawable.solution, solutionGraphic.vertexBuffer);
                float panelCentreX = solutionGraphic.y / 2.0F;
                LinkedList<Tile> tileList = solutionGraphic.engine.getBombLevel().grid.tiles;
                int tileCount = tileList.size();
                // The panel width splits into tileCount + 1 parts; e.g. 4 tiles on width 1.0 give
                // tileWidth 0.2.
                float tileWidth = solutionGraphic.width / (tileCount + 1);
                float panelTop = solutionGraphic.offsetY;
                gl.glTranslatef(panelCentreX, panelTop, 0.0F);
                float standardSize = 0.06F;
                gl.glScalef(standardSize, standardSize, standardSize);
                float tileScale = standardSize * tileWidth;
                // moveY works out to 1 / 0.06 ≈ 16.67 for any tileWidth, so a step of -tileWidth *
                // moveY under the 0.06 scale moves one tileWidth in panel units.
                float moveY = tileWidth / tileScale;

                // First pass: one circle texture per tile at 0.06 scale, each a tileWidth below
                // the last.
                for (int i = 0; i < tileCount; i++) {
                    gl.glTranslatef(0.0F, -tileWidth * moveY, 0.0F);
                    TextureDrawer.draw(gl, textureCache, R.drawable.circle, TextureDrawer.defaultQuad);
                }

                // Scaling by moveY cancels the 0.06 scale and moving up tileCount * tileWidth
                // returns to panelTop, so the second pass draws tile shapes over the same
                // positions at full scale.
                gl.glScalef(moveY, moveY, moveY);
                gl.glTranslatef(0.0F, tileCount * tileWidth, 0.0F);

                for (int i = 0; i < tileCount; i++) {
                    Tile tile = tileList.get(i);
                    gl.glTranslatef(0.0F, -tileWidth, 0.0F);
                    gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                    int tileColorValue = tile.color;
                    // Colour buffers are built once per colour value and kept in the static
                    // SOLUTION_CACHE for all later frames.
                    FloatBuffer tileBuffer = SolutionGraphic.SOLUTION_CACHE.get(tileColorValue);
                    if (tileBuffer == null) {
                        // Only the first vertex gets the tile colour, the rest fade out.
                        float[] colors = new float[128];
                        float red = (float) Color.red(tileColorValue) / 255.0F;
                        float green = (float) Color.green(tileColorValue) / 255.0F;
                        float blue = (float) Color.blue(tileColorValue) / 255.0F;

                        for (int j = 0; j < 128; j += 4) {
                            if (j == 0) {
                                colors[j] = red;
                                colors[j + 1] = green;
                                colors[j + 2] = blue;
                                colors[j + 3] = 1.0F;
                            } else {
                                colors[j] = 0.0F;
                                colors[j + 1] = 0.0F;
                                colors[j + 2] = 0.0F;
                                colors[j + 3] = 0.0F;
                            }
                        }

                        tileBuffer = GLUtilNative.toFloatBuffer(colors);
                        SolutionGraphic.SOLUTION_CACHE.put(tileColorValue, tileBuffer);
                    }

                    gl.glColorPointer(4, GL10.GL_FLOAT, 0, tileBuffer);
                    Shape tileShape = solutionGraphic.tileShape;
                    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, tileShape.vertices);
                    gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, tileShape.vertexCount);
                    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                }

                gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // The lose state is checked first; the win branch also runs on a new best score.
                if (GameEngineHolder.engine.hasState(AbstractEngine.DefaultState.LOSE)) {
                    LoseAnimation loseAnimation = SharedInstances.LOSE_ANIMATION;
                    if (!loseAnimation.finished) {
                        // A startTime of 0 marks the animation as not started, and the first lose
                        // frame stamps it.
                        if (loseAnimation.startTime == 0L) {
                            loseAnimation.startTime = System.currentTimeMillis();
                        }

                        long elapsed = System.currentTimeMillis() - loseAnimation.startTime;
                        // After 3300 ms the engine gets LOSE_ANIMATION_FINISH once; this frame
                        // still draws, later frames skip the animation.
                        if (elapsed > 3300L) {
                            loseAnimation.finished = true;
                            loseAnimation.engine.setState(BombState.LOSE_ANIMATION_FINISH);
                        }

                        // Scale grows linearly: 1650 ms gives 0.367, and at the 3300 ms cutoff it
                        // is about 0.733; the zero z scale flattens the layers.
                        float ratio = elapsed / 4500.0F;
                        gl.glPopMatrix();
                        gl.glPushMatrix();
                        gl.glScalef(ratio, ratio, 0.0F);

                        for (AnimationLayer layer : loseAnimation.layers) {
                            int layerColor = layer.color;
                            float red = (float) Color.red(layerColor) / 255.0F;
                            float green = (float) Color.green(layerColor) / 255.0F;
                            float blue = (float) Color.blue(layerColor) / 255.0F;
                            float alpha = (float) Color.alpha(layerColor) / 255.0F;
                            gl.glColor4f(red, green, blue, alpha);
                            // Each layer's points become a native buffer on first use and are
                            // reused after that; 16 fan vertices are drawn from it.
                            if (layer.buffer == null) {
                                layer.buffer = GLUtilNative.toFloatBuffer(layer.points);
                            }

                            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, layer.buffer);
                            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 16);
                        }
                    }
                } else if (GameEngineHolder.engine.hasState(AbstractEngine.DefaultState.WIN) || GameEngineHolder.engine.isNewBestScore()) {
                    LedDisplayNode winNode = SharedInstances.WIN_ANIMATION;
                    // For this node, running false means the win animation is still playing.
                    if (!winNode.running) {
                        if (winNode.startTime == 0L) {
                            winNode.startTime = System.currentTimeMillis();
                        }

                        long currentTime = System.currentTimeMillis();
                        long animStart = winNode.startTime;
                        // Over the animation's 3 s the texture shrinks from full size to nothing.
                        float winScale = 1.0F - (float) (currentTime - animStart) / 3000;
                        int frame;
                        if (!winNode.running) {
                            if (animStart == 0L) {
                                winNode.startTime = System.currentTimeMillis();
                            }

                            long elapsed = System.currentTimeMillis() - winNode.startTime;
                            DigitTimer winTimer = winNode.timer;
                            winTimer.update(elapsed);
                            // frames 3, 2 and 1, one a second; at 0 the engine is told.
                            frame = 3 - (int) winTimer.seconds;
                            // When frame reaches 0 the node is marked done and the engine gets
                            // WIN_ANIMATION_FINISH; later frames skip this branch.
                            if (frame <= 0) {
                                winNode.running = true;
                                winNode.engine.setState(BombState.WIN_ANIMATION_FINISH);
                            }
                        } else {
                            frame = 0;
                        }

                        int[] frames = (int[]) winNode.resources;
                        // The index is clamped into the array: with three frames, frame 3 picks
                        // index 2 and a negative frame picks 0.
                        int drawable = frames[frame < 0 ? 0 : frame > frames.length - 1 ? frames.length - 1 : frame];
                        gl.glPopMatrix();
                        gl.glPushMatrix();
                        gl.glScalef(winScale, winScale, 0.0F);
                        TextureDrawer.draw(gl, textureCache, drawable, TextureDrawer.defaultQuad);
                    }
                }
            } else {
                // Countdown before the game starts.
                if (holder != null) {
                    BaseGameActivity activity = (BaseGameActivity) holder.owner;
                    activity.runOnUiThread(new ActivityTask(activity, View.VISIBLE));
                }

                boolean countdownRunning = countdown.running;
                if (!countdownRunning) {
                    int remaining;
                    if (!countdownRunning) {
                        long elapsedTime = countdown.elapsedMillis();
                        DigitTimer countdownTimer = countdown.timer;
                        countdownTimer.update(elapsedTime);
                        // remaining counts down from 3 by the timer's seconds; at 0 or below the
                        // countdown is marked over and the next frame draws the game.
                        remaining = 3 - (int) countdownTimer.seconds;
                        if (remaining <= 0) {
                            countdown.running = true;
                        }
                    } else {
                        remaining = 3;
                    }

                    // timerValue 2, 1 or 0 selects the frame; the index is clamped only at the top
                    // because negatives are excluded here.
                    int timerValue = remaining - 1;
                    if (timerValue >= 0) {
                        // Within each second the texture grows from scale 0 toward 0.5; e.g. 2250
                        // ms elapsed gives 250 / 2000 = 0.125.
                        float timerFraction = countdown.elapsedMillis() % 1000.0F;
                        float timerProgress = (timerFraction > 1000.0F ? 1000.0F : timerFraction) / 2000.0F;
                        int[] frames = (int[]) countdown.resources;
                        int drawable = frames[timerValue > frames.length - 1 ? frames.length - 1 : timerValue];
                        gl.glPopMatrix();
                        gl.glPushMatrix();
                        gl.glScalef(timerProgress, timerProgress, 1.0F);
                        // The colour array is turned off so the countdown texture takes the flat
                        // colour.
                        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                        TextureDrawer.draw(gl, textureCache, drawable, TextureDrawer.defaultQuad);
                    }
                }
            }

        }
    }

    /**
     * Draws four LED cells left to right, each socle under its digit: two digits from seconds, a
     * separator, then two from millis. The point is lit only while ledNode.running, and the 0.5,
     * 0.4, 0.4, 0.5 shifts are in LED-scaled units and add up on the current matrix.
     */
    private static void drawDigits(GL10 gl, TextureCache textureCache, FloatBuffer buffer, DigitTimer timer, LedDisplayNode ledNode) {
        TextureDrawer.draw(gl, textureCache, R.drawable.led_socle, buffer);
        int digitDrawable = LedDisplayNode.ledDigitDrawable(DigitTimer.digit(2, timer.seconds));
        TextureDrawer.draw(gl, textureCache, digitDrawable, buffer);
        gl.glTranslatef(0.5F, 0.0F, 0.0F);
        TextureDrawer.draw(gl, textureCache, R.drawable.led_socle, buffer);
        digitDrawable = LedDisplayNode.ledDigitDrawable(DigitTimer.digit(1, timer.seconds));
        TextureDrawer.draw(gl, textureCache, digitDrawable, buffer);
        gl.glTranslatef(0.4F, 0.0F, 0.0F);
        TextureDrawer.draw(gl, textureCache, R.drawable.led_point_socle, buffer);
        if (ledNode.running) {
            TextureDrawer.draw(gl, textureCache, R.drawable.led_point, buffer);
        }

        gl.glTranslatef(0.4F, 0.0F, 0.0F);
        TextureDrawer.draw(gl, textureCache, R.drawable.led_socle, buffer);
        digitDrawable = LedDisplayNode.ledDigitDrawable(DigitTimer.digit(3, timer.millis));
        TextureDrawer.draw(gl, textureCache, digitDrawable, buffer);
        gl.glTranslatef(0.5F, 0.0F, 0.0F);
        TextureDrawer.draw(gl, textureCache, R.drawable.led_socle, buffer);
        digitDrawable = LedDisplayNode.ledDigitDrawable(DigitTimer.digit(2, timer.millis));
        TextureDrawer.draw(gl, textureCache, digitDrawable, buffer);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.log("onSurfaceChanged(" + width + "," + height + ")", gl);

        float screenWidth = (float) width;
        float screenHeight = (float) height;
        // Aspect ratio rounded to six decimals.
        float precision = (float) Math.pow(10.0, 6);
        // Example: 1080x1920 gives 0.5625, so x spans -0.5625 to 0.5625 while y spans -1 to 1.
        float ratio = Math.round(screenWidth / screenHeight * precision) / precision;
        this.left = -ratio;
        this.right = ratio;
        this.top = 1.0F;
        this.bottom = -1.0F;
        this.width = this.right - this.left;
        this.scaleFactor = 2.0F;
        // updateLayout needs width from the line above and runs before the layers are resized.
        this.updateLayout();
        GameEngineHolder.checkGlError();
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glViewport(0, 0, width, height);
        // The projection maps exactly the left/right/bottom/top box onto the whole viewport.
        GLU.gluOrtho2D(gl, this.left, this.right, this.bottom, this.top);
        GestureRecognizer gestureRecognizer;
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        Bounds bounds = new Bounds();
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        gestureRecognizer = new GestureRecognizer();
        gestureRecognizer.bounds = bounds;
        // Pixel-to-world factors: on 1080x1920, scaleX = 1.125 / 1080 ≈ 0.00104 and scaleY = -2 /
        // 1920 ≈ -0.00104, the sign flipping y because screen y grows downward.
        gestureRecognizer.scaleX = (right - left) / screenWidth;
        gestureRecognizer.scaleY = (bottom - top) / screenHeight;
        // The shared recognizer is replaced on each size change.
        GameEngineHolder.gestureRecognizer = gestureRecognizer;
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        // This pushed identity copy is what onDrawFrame's pop-and-push pairs restore; the lookAt
        // below changes only the top copy.
        gl.glPushMatrix();
        GLU.gluLookAt(gl, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
        gl.glClearColor((float) Color.red(Color.BLACK) / 255.0F, (float) Color.green(Color.BLACK) / 255.0F, (float) Color.blue(Color.BLACK) / 255.0F, (float) Color.alpha(Color.BLACK) / 255.0F);
        BoardStep[] layers = getLayers();
        int length = layers.length;

        for(int j = 0; j < length; ++j) {
            // Each layer gets the right, bottom and top bounds and scaleFactor; left is the
            // negative of right.
            layers[j].resize(this.right, this.bottom, this.top, this.scaleFactor);
        }

        GameEngineHolder.checkGlError();
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Resetting loadState makes the next frames run loading again and reload textures, since a
        // new surface may bring a new GL context.
        this.loadState = 0;
        this.log("onSurfaceCreated", gl);
        GameEngineHolder.checkGlError();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        GameEngineHolder.checkGlError();
    }
}
