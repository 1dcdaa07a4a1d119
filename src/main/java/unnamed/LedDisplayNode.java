/*
 * A scene node whose role is fixed by kind. Kind 2, which SharedInstances uses for the LED clock,
 * holds a quad vertex buffer and positions itself using a shared scale. Kind 1 holds four LED
 * digit drawables, and every other kind holds three "go" drawables. draw submits the stored
 * drawable list for kinds 0 and 1 and the full LED set for any other kind. reset clears the timer
 * only for kinds 0 and 1.
 */
package unnamed;

import com.dorlavia.android.util.opengl.GLUtilNative;
import com.dorlavia.bomb.free.R;

import javax.microedition.khronos.opengles.GL10;

public final class LedDisplayNode extends Node {

    /**
     * Shared by every instance and written only by kind 2 in setPosition, as 0.4 times
     * GameRenderer.scale; for example, a scale of 2.5 gives 1.0.
     */
    public static float ledScale;
    /**
     * An int[] of drawable ids for every kind but 2, and a float buffer for kind 2; draw casts it
     * to int[] only for kinds 0 and 1.
     */
    public final Object resources;
    public final int kind;
    public long startTime;
    public boolean running;
    public final DigitTimer timer;

    public LedDisplayNode(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                startTime = 0L;
                timer = new DigitTimer();
                running = false;
                resources = new int[]{R.drawable.led_0, R.drawable.led_1, R.drawable.led_2, R.drawable.led_3};
                break;
            case 2:
                running = false;
                startTime = 0L;
                // Four x,y corners of a rectangle 0.5 wide and 1 tall, centred on the origin.
                resources = GLUtilNative.toFloatBuffer(new float[]{-0.25f, 0.5f, -0.25f, -0.5f, 0.25f, 0.5f, 0.25f, -0.5f});
                timer = new DigitTimer();
                break;
            default:
                startTime = 0L;
                timer = new DigitTimer();
                running = false;
                resources = new int[]{R.drawable.go_1, R.drawable.go_2, R.drawable.go_3};
        }
    }

    /**
     * Maps 1 through 9 to their own LED drawable. 0 and any value outside 1-9, such as -1 or 10,
     * fall back to led_0.
     */
    public static int ledDigitDrawable(final int digit) {
        switch (digit) {
            case 1:
                return R.drawable.led_1;
            case 2:
                return R.drawable.led_2;
            case 3:
                return R.drawable.led_3;
            case 4:
                return R.drawable.led_4;
            case 5:
                return R.drawable.led_5;
            case 6:
                return R.drawable.led_6;
            case 7:
                return R.drawable.led_7;
            case 8:
                return R.drawable.led_8;
            case 9:
                return R.drawable.led_9;
            default:
                return R.drawable.led_0;
        }
    }

    private void onReset() {
    }

    @Override
    public void setPosition(final float x, final float width, final float y, final float height) {
        switch (kind) {
            // Kind 2 stores only x and y and ignores width and height; it refreshes the shared
            // ledScale instead.
            case 2:
                this.x = x;
                this.y = y;
                ledScale = 0.4f * GameRenderer.scale;
                break;
            default:
                super.setPosition(x, width, y, height);
        }
    }

    @Override
    public final void draw(final BaseGameActivity activity, final GL10 gl, final SpriteBatch batch) {
        switch (kind) {
            case 0:
                for (final int drawable : (int[]) resources) {
                    batch.draw(activity, drawable);
                }
                break;
            case 1:
                for (final int drawable : (int[]) resources) {
                    batch.draw(activity, drawable);
                }
                break;
            default:
                // Any kind other than 0 and 1 submits every digit, point and base drawable in this
                // fixed order.
                batch.draw(activity, R.drawable.led_0);
                batch.draw(activity, R.drawable.led_1);
                batch.draw(activity, R.drawable.led_2);
                batch.draw(activity, R.drawable.led_3);
                batch.draw(activity, R.drawable.led_4);
                batch.draw(activity, R.drawable.led_5);
                batch.draw(activity, R.drawable.led_6);
                batch.draw(activity, R.drawable.led_7);
                batch.draw(activity, R.drawable.led_8);
                batch.draw(activity, R.drawable.led_9);
                batch.draw(activity, R.drawable.led_point);
                batch.draw(activity, R.drawable.led_point_socle);
                batch.draw(activity, R.drawable.led_socle);
        }
    }

    @Override
    public final void reset() {
        switch (kind) {
            case 0:
                this.startTime = 0L;
                this.running = false;
                break;
            case 1:
                this.startTime = 0L;
                this.running = false;
                break;
            default:
        }
    }

    /**
     * A zero startTime means not started. The first call after construction or reset sets it to
     * the current time and returns about 0; later calls return the milliseconds since then. For
     * example, a call made 1500 ms later returns 1500.
     */
    public long elapsedMillis() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - startTime;
    }
}
