/*
 * Robolectric tests of MainActivity's menu, driven by the scores stored through ScoreStorage. The
 * win helper marks levels as won in the stored SaverObject. The tests then check which buttons the
 * menu lists, which activity each click starts, which levels LevelRepository offers, and how the
 * yes/no dialog opened by back behaves. Stored scores are the only state the tests share with the
 * menu, so win must run before the menu is built or resumed if the menu is to see them.
 */
package com.dorlavia.bomb.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorlavia.android.util.loading.PLoadingBackActivity;
import com.dorlavia.bomb.LocalLevelActivity;
import com.dorlavia.game.Level;
import com.dorlavia.game.activity.LocalScoreActivity;
import com.dorlavia.game.io.SaverObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.EndGameDialog;
import unnamed.LevelRepository;
import unnamed.ScoreStorage;

/**
 * The main menu: its buttons, the screens they open, and which levels can be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Loads the stored saver, adds a Level with score 5000 for each id to the user with the empty
     * name, and saves it. Loading first keeps the scores already stored.
     */
    private static void win(long... ids) {
        Context context = RuntimeEnvironment.getApplication();
        SaverObject saver = ScoreStorage.load(context);
        for (long id : ids) saver.getUser("").addLevel(new Level(id, 5000));
        ScoreStorage.save(context, saver);
    }

    /**
     * Returns the labels of the button container's children in their display order, so an
     * assertion covers which buttons are there and their order.
     */
    private static List<String> texts(MainActivity menu) {
        ViewGroup buttons = menu.menuButtons.buttonContainer;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) texts.add(((Button) buttons.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Clicks the child at the given index and returns the class name of the activity it started.
     * getNextStartedActivity takes that intent off Robolectric's queue, so each call sees only its
     * own click.
     */
    private static String clickAndNext(MainActivity menu, int button) {
        menu.menuButtons.buttonContainer.getChildAt(button).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void levelsButtonShowsOnceASecondLevelCanBeChosen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(List.of("Start", "Score", "Help"), texts(controller.get()));
        win(1);
        // The pause and resume let the menu pick up the new score: with level 1 won, Levels
        // appears as the second button.
        controller.pause().resume();
        assertEquals(List.of("Start", "Levels", "Score", "Help"), texts(controller.get()));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Level 1 is won first, so the menu has four buttons and indexes 0 to 3 are Start, Levels,
        // Score and Help.
        win(1);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BombActivity.class.getName(), clickAndNext(menu, 0));
        menu.menuButtons.buttonContainer.getChildAt(1).performClick();
        Intent levels = shadowOf(menu).getNextStartedActivity();
        assertEquals(LocalLevelActivity.class.getName(), levels.getComponent().getClassName());
        // The level list is told, through this extra, which activity to start for the chosen
        // level.
        assertEquals(BombActivity.class.getName(), levels.getStringExtra(LocalLevelActivity.ACTIVITY_TO_START_EXTRA));
        assertEquals(LocalScoreActivity.class.getName(), clickAndNext(menu, 2));
        assertEquals(HelpActivity.class.getName(), clickAndNext(menu, 3));
        // The options button is the first child of the header that also holds the apps button.
        ViewGroup header = (ViewGroup) menu.appsButton.getParent();
        header.getChildAt(0).performClick();
        assertEquals(Preferences.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Free apps is the ad service's page, which its stand-in does not have.
        menu.appsButton.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void levelsAfterEachScoredLevelCanBeChosenUpToTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        // With 1, 2 and 4 won, the list holds 1, 2 and 3. It stops at the first level without a
        // score, so the score of 4 adds neither 4 nor 5.
        win(1, 2, 4);
        List<Long> ids = new ArrayList<>();
        for (Level level : LevelRepository.open(context, "").getLevels()) ids.add(level.getId());
        assertEquals(List.of(1L, 2L, 3L), ids);
        // Once 3 to 86 are also won, the count stays at 86, the last level, and nothing past it is
        // offered.
        for (long id = 3; id <= 86; id++) win(id);
        assertEquals(86, LevelRepository.open(context, "").getCount());
    }

    /** A finger's touch, which a view that takes no taps ignores. */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts the click of a touch-up, so the main looper is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksFirstNoKeepsTheMenuAndYesLeavesThroughTheExitScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        // Back opens an EndGameDialog whose buttonHolder is a list: index 0 is yes, index 1 is no.
        List<?> yesNo = (List<?>) ((EndGameDialog) ShadowDialog.getLatestDialog()).buttonHolder;
        touch((Button) yesNo.get(1));
        // After no, the menu's header still takes clicks.
        assertTrue(((ViewGroup) menu.appsButton.getParent()).getChildAt(0).isClickable());
        touch(menu.menuButtons.buttonContainer.getChildAt(0));
        // The menu still starts the game, so the dismissed dialog left nothing blocking it.
        assertEquals(BombActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onBackPressed();
        touch((Button) yesNo.get(0));
        // Yes leaves through the exit screen and finishes the menu.
        assertEquals(PLoadingBackActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
