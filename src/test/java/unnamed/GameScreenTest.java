/*
 * Robolectric tests that play BombActivity end to end by calling its GameRenderer by hand on a
 * recording GL10. start builds the activity from an intent and gives the renderer a 1080 by 1920
 * surface. toScene draws frames and pulls the loading and countdown clocks back, so each stage
 * ends at once. play then runs the SolutionTimerTask to start the level clock. Taps are real touch
 * events at the middle of a wire's band, mapped back into view pixels through the
 * GestureRecognizer. Wins and losses end in a dialog whose buttons the tests read and click. The
 * engine, the graphics in SharedInstances and the timer are static, so setUp and tearDown reset
 * them for each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.BombActivity;
import com.dorlavia.bomb.free.HelpActivity;
import com.dorlavia.bomb.free.R;
import com.dorlavia.game.engine.AbstractEngine.DefaultState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game screen as a player meets it: BombActivity started by intent, its renderer's frames
 * drawn on a GL stand-in, taps on the wires, the end dialog and its buttons, sounds and vibration.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private ActivityController<BombActivity> controller;
    private BombActivity activity;
    private GameRenderer renderer;
    private final RecordingGL recording = new RecordingGL();
    private final GL10 gl = recording.gl;

    @Before
    public void setUp() {
        // The level's clock task is kept, not run every 50 ms: no level runs out during a test.
        TimeManager.timer = new Timer(true) {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
            }
        };
        // Cleared so that BombActivity makes its own engine.
        GameEngineHolder.engine = null;
        // Every media source reports a duration of 1000 ms and no preparation delay, so the game's
        // sounds can be created and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // cancels the solution's timer task and the panel's slide: the panel is shared by the tests
        if (GameEngineHolder.engine != null) GameEngineHolder.engine.resetEngine();
        if (SharedInstances.SOLUTION_PANEL.slideListener.slide != null) SharedInstances.SOLUTION_PANEL.slideListener.slide.cancel();
        // The timer is also cancelled and cleared, so no task of this test outlives it.
        GameEngineHolder.engine = null;
        TimeManager.timer.cancel();
        TimeManager.timer = null;
    }

    private BombActivity start(Long level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BombActivity.class);
        // Without the extra the screen opens level 1. The cast makes putExtra store a long.
        if (level != null) intent.putExtra(BaseGameActivity.LEVEL_NAME_EXTRA, (long) level);
        controller = Robolectric.buildActivity(BombActivity.class, intent).setup();
        activity = controller.get();
        renderer = activity.gameView.renderer;
        // Robolectric draws no GL, so the surface callbacks and frames run only when the test
        // calls them.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 1080, 1920);
        return activity;
    }

    /** Frames through loading and the 3 s countdown (their clocks set back) to the first scene frame. */
    private void toScene() {
        // Each frame moves loading on while loadState is below 4. Setting loadStartTime back 2 s
        // after each frame means any timed wait in loading is already over.
        while (renderer.loadState < 4) {
            renderer.onDrawFrame(gl);
            renderer.loadStartTime -= 2000L;
        }
        renderer.onDrawFrame(gl);
        assertEquals(View.VISIBLE, activity.levelLabel.getVisibility());
        // Moving the countdown start back past its 3 s lets the two frames after it end the
        // countdown and draw the scene.
        SharedInstances.START_COUNTDOWN.startTime -= 3001L;
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
    }

    /** The scene, and the solution's delay is over: the clock runs. */
    private Engine play() {
        toScene();
        // Run by hand, so the test need not wait for the solution delay on the engine's timer.
        new SolutionTimerTask(GameEngineHolder.engine).run();
        return GameEngineHolder.engine;
    }

    /** A tap in the middle of a wire's band, in the view's pixels. */
    private void tap(StripItem wire) {
        GestureRecognizer g = GameEngineHolder.gestureRecognizer;
        // The event position reverses the recognizer's mapping: view x = (x − bounds.left) /
        // scaleX, and the same for y. The recognizer maps it back to the centre of the band. Only
        // a down event is sent, and that is enough for a cut.
        float x = (wire.bounds.left + wire.bounds.right) / 2, y = (wire.bounds.top + wire.bounds.bottom) / 2;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (x - g.bounds.left) / g.scaleX, (y - g.bounds.top) / g.scaleY, 0);
        activity.gameView.dispatchTouchEvent(down);
    }

    /** An uncut wire of the tile's colour (same == true) or of another colour. */
    private StripGraphic wire(Tile tile, boolean same) {
        for (StripItem item : SharedInstances.WIRES.items) {
            StripGraphic wire = (StripGraphic) item;
            // Wires with a marker are already cut, so two wires of one colour are each picked
            // once.
            if (!wire.hasMarker && wire.colorSource.equals(tile) == same) return wire;
        }
        throw new AssertionError("no wire");
    }

    private void win() {
        Engine engine = play();
        // For each tile in grid order, any uncut wire of its colour is the right cut.
        for (Tile tile : engine.getBombLevel().grid.tiles) tap(wire(tile, true));
        assertTrue(engine.hasState(DefaultState.WIN));
        // the win animation's frame, and its last after 3 s
        renderer.onDrawFrame(gl);
        // The dialog waits for the win animation; the frame after its 3 s shows it.
        assertFalse(activity.dialog != null && activity.dialog.isShowing());
        SharedInstances.WIN_ANIMATION.startTime -= 3001L;
        renderer.onDrawFrame(gl);
    }

    private void lose() {
        Engine engine = play();
        tap(wire(engine.getBombLevel().grid.tiles.getFirst(), false));
        assertTrue(engine.hasState(DefaultState.LOSE));
        renderer.onDrawFrame(gl);
        assertFalse(activity.dialog != null && activity.dialog.isShowing());
        // the explosion has run its 3.3 s
        SharedInstances.LOSE_ANIMATION.startTime -= 3400L;
        renderer.onDrawFrame(gl);
    }

    private List<Button> buttons() {
        assertTrue(activity.dialog.isShowing());
        // The end dialog's buttons are the children of a ButtonBar's view, in display order.
        ViewGroup bar = ((ButtonBar) activity.dialog.buttonHolder).view;
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) buttons.add((Button) bar.getChildAt(i));
        return buttons;
    }

    private List<String> buttonTexts() {
        List<String> texts = new ArrayList<>();
        for (Button button : buttons()) texts.add(button.getText().toString());
        return texts;
    }

    private void click(String text) {
        for (Button button : buttons()) {
            // Clicks every button whose label matches.
            if (button.getText().toString().equals(text)) button.performClick();
        }
    }

    @Test
    public void levelLabelShowsTheLevelOfTheIntent() {
        assertEquals("Level 1", start(null).levelLabel.getText().toString());
        assertEquals(1L, GameEngineHolder.engine.getBombLevel().id);
        assertEquals("Level 7", start(7L).levelLabel.getText().toString());
        assertEquals(7L, GameEngineHolder.engine.getBombLevel().id);
        // level 7 has 4 wires, one per tile of its grid
        assertEquals(4, SharedInstances.WIRES.items.size());
    }

    @Test
    public void framesRunTheCountdownIntoTheSceneAtPreStart() {
        start(null);
        toScene();
        Engine engine = GameEngineHolder.engine;
        assertTrue(engine.hasState(DefaultState.PRE_START));
        // Once the scene is up, the level label is hidden.
        assertEquals(View.INVISIBLE, activity.levelLabel.getVisibility());
        // the scene drew the 3 wires, then the bomb, the LED and the panel with its textures
        assertTrue(recording.calls.contains("glDrawArrays"));
    }

    @Test
    public void solutionPanelSlidesInAfterTheLevelsDelay() throws InterruptedException {
        start(null);
        toScene();
        SolutionGraphic panel = SharedInstances.SOLUTION_PANEL;
        assertEquals(panel.baseX, panel.x, 0F);
        // Before the solution delay the panel rests at baseX and the engine is not yet in START.
        assertFalse(GameEngineHolder.engine.hasState(DefaultState.START));
        // the engine's own timer shows the solution after showSolutionDelay (1 s): wait for it
        long end = System.currentTimeMillis() + 10000L;
        while (panel.x > panel.baseX - panel.y && System.currentTimeMillis() < end) Thread.sleep(20L);
        // The slide ends exactly y to the left of baseX, and the engine is then in START. The loop
        // above gives it at most 10 s.
        assertEquals(panel.baseX - panel.y, panel.x, 0F);
        assertTrue(GameEngineHolder.engine.hasState(DefaultState.START));
    }

    @Test
    public void wiresCutInThePanelsOrderWinAndTheScoreIsStored() {
        start(null);
        win();
        assertEquals(List.of("Replay", "Next level", "Menu"), buttonTexts());
        ResultView result = (ResultView) ((BorderPanel) activity.dialog.contentView).top.getChildAt(0);
        assertEquals("You defused the bomb with a new best time!", result.messageLabel.getText().toString());
        // the time left, seconds and hundredths, is the level's score
        assertTrue(result.timeLabel.getText().toString().matches("\\d\\.\\d\\d"));
        // The stored best for level 1 is above zero.
        assertTrue(ScoreStorage.load(activity).getUser("").getLevel(1L).getScore() > 0L);
    }

    @Test
    public void aWrongWireLosesAndTheExplosionEndsInTheDialog() {
        start(null);
        lose();
        assertEquals(List.of("Replay", "Menu", "Help"), buttonTexts());
        click("Help");
        // The Help button opens the help screen.
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replayStartsTheLevelAgainAndNextLevelTheNext() {
        start(null);
        lose();
        click("Replay");
        assertFalse(activity.dialog.isShowing());
        Engine engine = GameEngineHolder.engine;
        assertEquals(1L, engine.getBombLevel().id);
        // Replay hides the dialog and restarts level 1 from its countdown, so the engine has left
        // LOSE.
        assertFalse(engine.hasState(DefaultState.LOSE));
        // the level runs again from its countdown, and this time it is won
        win();
        click("Next level");
        assertEquals("Level 2", activity.levelLabel.getText().toString());
        assertEquals(2L, engine.getBombLevel().id);
        // Next level moves the label and the engine to level 2. The engine waits in STOP until
        // that level's countdown.
        assertTrue(engine.hasState(DefaultState.STOP));
    }

    @Test
    public void menuLeavesTheGame() {
        start(null);
        // back asks first: no stays in the game
        activity.onBackPressed();
        ((Button) ((List<?>) ((EndGameDialog) ShadowDialog.getLatestDialog()).buttonHolder).get(1)).performClick();
        // No, index 1 of the dialog's list, keeps the game screen open.
        assertFalse(activity.isFinishing());
        win();
        click("Menu");
        assertTrue(activity.isFinishing());
        // Menu closes the dialog and finishes the screen.
        assertFalse(activity.dialog.isShowing());
        // the finished screen releases its sounds
        MediaPlayer cut = activity.soundController.sounds.players.get(R.raw.cut);
        controller.destroy();
        // Destroying the screen puts its cut sound's player in END, the state of a released
        // MediaPlayer.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(cut).getState());
    }

    @Test
    public void soundsAndVibrationFollowTheSettings() {
        // The game reads these two preferences. With both off, a loss plays no sound and does not
        // vibrate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sound.activation.default", false).putBoolean("vibrator", false).commit();
        start(null);
        lose();
        SoundResources sounds = activity.soundController.sounds;
        assertFalse(sounds.players.get(R.raw.lose).isPlaying());
        Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
        // 0 ms means the vibrator was never asked to vibrate.
        assertEquals(0L, shadowOf(vibrator).getMilliseconds());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sound.activation.default", true).putBoolean("vibrator", true).commit();
        // The settings are read again after Replay, so the next loss plays the lose sound and
        // vibrates for 200 ms.
        click("Replay");
        lose();
        assertTrue(sounds.players.get(R.raw.lose).isPlaying());
        assertEquals(200L, shadowOf(vibrator).getMilliseconds());

        click("Replay");
        Engine engine = play();
        MediaPlayer cut = sounds.players.get(R.raw.cut);
        assertFalse(cut.isPlaying());
        tap(wire(engine.getBombLevel().grid.tiles.getFirst(), true));
        // The first correct cut starts the cut sound.
        assertTrue(cut.isPlaying());
        for (Tile tile : engine.getBombLevel().grid.tiles.subList(1, engine.getBombLevel().grid.tiles.size())) tap(wire(tile, true));
        // The last correct cut wins, and the win sound plays.
        assertTrue(sounds.players.get(R.raw.win).isPlaying());
    }
}
