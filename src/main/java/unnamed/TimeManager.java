package unnamed;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times a level. The engine stamps startTime, stopTime and pauseStart and adds up pausedTotal;
 * alarms hold, for each AutoStopper, the elapsed time at which it loses (EngineTimerTask kind 2
 * checks them).
 */
public final class TimeManager {
    // shared by every TimeManager; AbstractEngine makes it as a daemon on first use
    public static Timer timer;

    public long startTime;
    public long stopTime;
    public long pauseStart;
    public long pausedTotal;
    public long endTime;
    public TimerTask task;
    // concurrent: the engine changes it, holding its own lock, while the timer's thread iterates it
    // (and calls the engine); a map lock taken by both would let them wait on each other
    public final Map<AutoStopper, Long> alarms = new ConcurrentHashMap<AutoStopper, Long>();

    /**
     * Clears the times and alarms of the last level; the ticking task stays.
     */
    public final void reset() {
        startTime = 0L;
        stopTime = 0L;
        pauseStart = 0L;
        pausedTotal = 0L;
        endTime = 0L;
        alarms.clear();
    }

    /**
     * Time played since startTime, without pauses: it stands still during a pause and after a
     * stop, so a stopped level keeps its time. 0 before the start.
     */
    public final long elapsed() {
        if (startTime == 0L) return 0L;
        final long now = stopTime > 0L ? stopTime : pauseStart > 0L ? pauseStart : System.currentTimeMillis();
        return now - startTime - pausedTotal;
    }
}
