/*
 * Robolectric tests for the level picker and the score list, each reached by clicking a labeled
 * main-menu button and built from the intent that click started. Progress is set up through win,
 * which reads, changes and saves the stored levels. load then drives the asynchronous loading that
 * the list adapters start, so row checks come after a load call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorlavia.android.util.widget.AndroidWorker;
import com.dorlavia.bomb.LocalLevelActivity;
import com.dorlavia.bomb.free.BombActivity;
import com.dorlavia.bomb.free.MainActivity;
import com.dorlavia.game.Level;
import com.dorlavia.game.activity.LocalScoreActivity;
import com.dorlavia.game.io.SaverObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The level picker and the score list, opened from the main menu's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Storage is read afresh and saved back on every call, so successive wins add up; a score of
     * -1 is stored as given.
     */
    private static void win(long id, long score) {
        Context context = RuntimeEnvironment.getApplication();
        SaverObject saver = ScoreStorage.load(context);
        saver.getUser("").addLevel(new Level(id, score));
        ScoreStorage.save(context, saver);
    }

    /**
     * Clicks each button whose label matches and returns the first intent the menu started, or
     * null if none started.
     */
    private static Intent open(String buttonText) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup buttons = menu.menuButtons.buttonContainer;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((Button) buttons.getChildAt(i)).getText().toString().equals(buttonText)) buttons.getChildAt(i).performClick();
        }
        return shadowOf(menu).getNextStartedActivity();
    }

    // Layout asks for the loading row, which starts the worker; once the worker's queue is through,
    // the main thread takes the rows and lays them out.
    private static void load() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // get() blocks the test thread until the empty task has run on the worker, and the second
        // idle lets the main thread take the loaded rows.
        AndroidWorker.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<Long> ids(LevelListAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) ids.add(((Level) adapter.getItem(i)).getId());
        return ids;
    }

    private static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    @Test
    public void levelPickerListsPlayableLevelsAndStartsTheGameAtTheTappedOne() throws Exception {
        win(1, 40);
        Intent intent = open("Levels");
        ActivityController<LocalLevelActivity> picker = Robolectric.buildActivity(LocalLevelActivity.class, intent).setup();
        load();
        // With only level 1 won, at 40, the picker lists level 1 and the next playable level, 2.
        assertEquals(List.of(1L, 2L), ids(picker.get().adapter));
        ViewGroup row = (ViewGroup) picker.get().listView.getChildAt(1);
        assertEquals("Level 2", text(row, 0));
        row.performClick();
        Intent game = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(BombActivity.class.getName(), game.getComponent().getClassName());
        // With a default of 0, a missing extra fails: tapping the second row must pass level 2.
        assertEquals(2L, game.getLongExtra(BaseGameActivity.LEVEL_NAME_EXTRA, 0L));
        // Leaving ends the picker, so coming back after a win loads the list again.
        picker.pause();
        assertTrue(picker.get().isFinishing());
        win(2, 30);
        picker = Robolectric.buildActivity(LocalLevelActivity.class, intent).setup();
        load();
        // Once level 2 is won too, level 3 becomes playable, so the fresh picker lists 1, 2 and 3.
        assertEquals(List.of(1L, 2L, 3L), ids(picker.get().adapter));
    }

    @Test
    public void scoreListShowsBestTimesAndTheirTotalAndReloadsOnReturn() throws Exception {
        ActivityController<LocalScoreActivity> scores = Robolectric.buildActivity(LocalScoreActivity.class, open("Score")).setup();
        load();
        LocalScoreActivity screen = scores.get();
        // With nothing stored, the list is empty and the header has no total to show.
        assertEquals(0, screen.adapter.getCount());
        assertEquals("Not available", screen.scoreHeader.scoreText.getText().toString());
        scores.pause();
        win(1, 40);
        win(2, 25);
        // a level won with no clock keeps -1: its row is not available and the total skips it
        win(3, -1);
        // Resuming the same controller keeps screen pointing at the live activity, so the reload
        // is checked on it.
        scores.resume();
        load();
        assertEquals(List.of(1L, 2L, 3L), ids(screen.adapter));
        // Row 0 of the list view is the header.
        ViewGroup row = (ViewGroup) screen.listView.getChildAt(2);
        assertEquals("Level 2", text(row, 0));
        assertEquals("25", text(row, 1));
        // The total is 40 + 25 = 65, with level 3's -1 left out.
        assertEquals("65", screen.scoreHeader.scoreText.getText().toString());
    }

    @Test
    public void theLoadingRowLoadsOnceAndARefreshLoadsAgain() throws Exception {
        win(1, 40);
        // Only create() runs, so no layout has asked for the loading row and no load has started.
        LocalScoreActivity screen = Robolectric.buildActivity(LocalScoreActivity.class).create().get();
        LevelListAdapter adapter = screen.adapter;
        // Before the load only the loading row is counted; binding it again starts no second load.
        assertEquals(1, adapter.getCount());
        View loading = adapter.getView(0, null, null);
        assertTrue(loading instanceof LoadingView);
        // The same LoadingView instance comes back even though no view is offered for reuse.
        assertSame(loading, adapter.getView(0, null, null));
        load();
        assertEquals(List.of(1L), ids(adapter));
        // The loading view handed out before the load is hidden once the rows arrive.
        assertEquals(View.INVISIBLE, loading.getVisibility());
        screen.refresh();
        // refresh drops the loaded rows and goes back to the single loading row.
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.getView(0, null, null) instanceof LoadingView);
    }
}
