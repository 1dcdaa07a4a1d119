/*
 * Robolectric tests of the bomb Engine and its TimeManager. setUp installs a Timer whose schedule
 * only records the task, so the engine's clock task never runs by itself. Tests run it by hand
 * after moving TimeManager.startTime back to fake the passing of time. Levels are built from
 * LevelTable, started through startLevel, setActive, the PRE_START state and a SolutionTimerTask
 * run, and won by submitting the grid's tiles in order. Scores are read back through ScoreStorage
 * to see what the engine saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.MainActivity;
import com.dorlavia.game.engine.AbstractEngine.DefaultState;
import com.dorlavia.game.engine.AutoStopListener;
import com.dorlavia.game.io.SaverObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private MainActivity activity;
    private Engine engine;
    // the engine's clock task (EngineTimerTask kind 2), kept here instead of ticking every 50 ms
    private EngineTimerTask clockTask;

    @Before
    public void setUp() {
        // The shared timer is replaced before the menu is built, so the engine schedules its clock
        // task on it. The override keeps that task in clockTask and never runs it.
        TimeManager.timer = new Timer(true) {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                clockTask = (EngineTimerTask) task;
            }
        };
        // Cleared so that the engine read after setup is the one this test's menu made.
        GameEngineHolder.engine = null;
        // the menu makes the engine, with its LevelWinChecker, as the app does
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = GameEngineHolder.engine;
    }

    @After
    public void tearDown() {
        // Cancels the timer and clears the statics, so the next test starts without them.
        TimeManager.timer.cancel();
        TimeManager.timer = null;
        GameEngineHolder.engine = null;
    }

    /** A level as BaseGameActivity.loadLevel makes it: LevelTable's wires, no neighbours alike. */
    private static LevelConfig level(long id) {
        // Level ids start at 1 and the table's index at 0. Colours cycle through the first
        // distinctColors palette entries: 5 tiles with 3 colours give c0 c1 c2 c0 c1.
        final LevelSpec spec = LevelTable.levels.get((int) id - 1);
        final LevelConfig config = new LevelConfig();
        config.id = id;
        config.name = String.valueOf(id);
        config.grid = new TileGrid(15);
        for (int i = 0; i < spec.tileCount; i++) {
            final Tile tile = new Tile();
            tile.color = LevelTable.colors.get(i % spec.distinctColors);
            config.grid.tiles.add(tile);
        }
        // For example, 4 tiles give 2600 ms and 4000 ms. The first test checks that the engine
        // takes maxDuration as the level's limit.
        config.minDuration = spec.tileCount * 650;
        config.maxDuration = spec.tileCount * 1000;
        return config;
    }

    /** The renderer's first scene frame, then the solution's delay is over and the clock runs. */
    private void play(LevelConfig config) {
        engine.startLevel(config);
        engine.setActive(true);
        engine.setState(DefaultState.PRE_START);
        // Running the task here ends the solution delay at once, instead of waiting for the
        // engine's timer.
        new SolutionTimerTask(engine).run();
    }

    private void win(LevelConfig config, long lateBy) {
        play(config);
        ((TimeManager) clockTask.target).startTime -= lateBy;
        // The grid's list order is the cut order, so submitting every tile in turn wins.
        for (Tile tile : config.grid.tiles) engine.submitStep(tile);
    }

    private long storedScore(long id) {
        return ScoreStorage.load(activity).getUser("").getLevel(id).getScore();
    }

    @Test
    public void cuttingInOrderWinsAndKeepsTheTimeLeft_aWrongCutOrTheTimeRunningOutLoses() {
        final LevelConfig first = level(1);
        win(first, 0);
        assertTrue(engine.hasState(DefaultState.WIN) && engine.isNewBestScore() && engine.canContinue());
        assertEquals(first.maxDuration, first.limit);
        final long left = engine.getRemainingTime();
        assertTrue(left > 0 && left <= first.limit);
        // The stored score is the time left when the level was won.
        assertEquals(left, storedScore(1));

        final LevelConfig second = level(2);
        play(second);
        final Tile wrong = new Tile();
        // Tiles are equal by colour, so this new tile counts as a wire of the second one's colour.
        // Submitted as the first cut, it loses.
        wrong.color = second.grid.tiles.get(1).color;
        engine.submitStep(wrong);
        assertTrue(engine.hasState(DefaultState.LOSE));

        play(second);
        final TimeManager clock = (TimeManager) clockTask.target;
        // Moving startTime back by endTime makes elapsed reach the level's end. The hand-run clock
        // task then fires the alarm, which loses and empties the alarms.
        clock.startTime -= clock.endTime;
        clockTask.run();
        assertTrue(engine.hasState(DefaultState.LOSE) && clock.alarms.isEmpty());
        // A lost level stores no score.
        assertNull(ScoreStorage.load(activity).getUser("").getLevel(2));
    }

    @Test
    public void aScoreIsStoredOnlyWhenBetterAndNeverAboveTheLimit() {
        final LevelConfig config = level(2);
        win(config, 0);
        final long best = storedScore(2);
        win(config, 2000);
        // Winning 2 s later leaves less time, so this is not a best and the stored score stays.
        assertFalse(engine.isNewBestScore());
        assertEquals(best, storedScore(2));

        final SaverObject saver = ScoreStorage.load(activity);
        // A score ten times the limit is above any time a win can leave.
        saver.getUser("").getLevel(2).setScore(config.limit * 10);
        ScoreStorage.save(activity, saver);
        win(config, 2000);
        // After a worse win, the stored score is brought down to the limit, so a saved score is
        // never above it.
        assertEquals(config.limit, storedScore(2));
    }

    @Test
    public void theClockStandsStillWhilePausedOrStopped_alarmsWaitWhilePaused() {
        final TimeManager clock = new TimeManager();
        assertEquals(0L, clock.elapsed());
        clock.startTime = System.currentTimeMillis() - 3000L;
        clock.pausedTotal = 1000L;
        // Started 3 s ago with 1 s paused gives at least 2000 ms; the upper bound only allows for
        // a slow run.
        assertTrue(clock.elapsed() >= 2000L && clock.elapsed() < 60000L);

        clock.startTime = 10000L;
        clock.pauseStart = 16000L;
        // Start at 10000, pause at 16000 and 1000 ms already paused give 16000 − 10000 − 1000 =
        // 5000. While paused, pauseStart stands in for the current time.
        assertEquals(5000L, clock.elapsed());
        clock.alarms.put(new AutoStopListener(engine), 0L);
        // The alarm at 0 ms is already due, yet the kind 2 task neither loses nor drops it while
        // the clock is paused.
        new EngineTimerTask(clock, 2).run();
        assertFalse(engine.hasState(DefaultState.LOSE));
        assertEquals(1, clock.alarms.size());

        clock.pauseStart = 0L;
        clock.stopTime = 20000L;
        // stopTime is checked before pauseStart: 20000 − 10000 − 1000 = 9000.
        assertEquals(9000L, clock.elapsed());
        clock.reset();
        // reset zeroes startTime, so elapsed returns 0 and the alarms are gone.
        assertTrue(clock.elapsed() == 0L && clock.alarms.isEmpty());
    }

    @Test
    public void levelsGrowInWiresAndColoursWithinTheBombAndThePalette() {
        assertEquals(86, LevelTable.levels.size());
        LevelSpec previous = LevelTable.levels.get(0);
        for (LevelSpec spec : LevelTable.levels) {
            assertTrue(spec.tileCount >= previous.tileCount && spec.distinctColors >= previous.distinctColors);
            // No level has more than the bomb's 15 wires, and each level has fewer colours than
            // wires.
            assertTrue(spec.tileCount <= 15 && spec.distinctColors < spec.tileCount);
            assertTrue(spec.distinctColors <= LevelTable.colors.size());
            previous = spec;
        }
        assertTrue(previous.tileCount > LevelTable.levels.get(0).tileCount);
        assertTrue(previous.distinctColors > LevelTable.levels.get(0).distinctColors);
        // The palette has no repeated colour, so distinct indexes give distinct wires.
        assertEquals(LevelTable.colors.size(), new HashSet<Integer>(LevelTable.colors).size());
    }
}
