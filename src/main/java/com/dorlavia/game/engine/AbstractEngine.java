/*
 * Runs a level as a small state machine over a list of DefaultState values, times it and stores
 * the score when the level is won. After startLevel, setState moves STOP to PRE_START (resetting
 * and starting the timer), PRE_START or PAUSE to START, START to PAUSE or STOP, and ends with WIN
 * or LOSE, notifying listeners on the way. Timing lives in a TimeManager ticked by a shared daemon
 * timer. On a win, onLevelWon updates the stored best score through ScoreStorage and sets the
 * flags read by canContinue and isNewBestScore.
 */
package com.dorlavia.game.engine;

import android.preference.PreferenceManager;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.game.Level;
import com.dorlavia.game.User;
import com.dorlavia.game.io.SaverObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.logging.Logger;

import unnamed.AutoStopper;
import unnamed.BaseActivity;
import unnamed.EngineListener;
import unnamed.EngineState;
import unnamed.EngineTimerTask;
import unnamed.LevelConfig;
import unnamed.LevelWinChecker;
import unnamed.ScoreStorage;
import unnamed.TimeManager;

public abstract class AbstractEngine implements Serializable {

	public static final Logger logger = Logger.getLogger(AbstractEngine.class.getName());

	public static boolean debugLogging = false;

	/**
	 * A set, so a listener added twice is notified once; setState notifies while holding the
	 * engine's lock.
	 */
	protected final HashSet<EngineListener> listeners = new HashSet<EngineListener>();

	protected LevelConfig currentLevel;

	protected long userId;

	/**
	 * Several states may be held at once, such as STOP with WIN or LOSE after a level ends.
	 */
	protected final List<EngineState> states = new ArrayList<EngineState>();

	protected final TimeManager timeManager = new TimeManager();

	protected final AutoStopper autoStopListener = new AutoStopListener(this);

	/**
	 * Cleared for good by disablePause; resetEngine does not restore it.
	 */
	protected boolean pauseSupported = true;

	private LevelWinChecker winChecker;

	protected boolean betterScore;

	protected boolean hasNextLevel;

	public AbstractEngine() {
		this.addState(DefaultState.STOP);
	}

	public final synchronized void addListener(final EngineListener listener) {
		this.listeners.add(listener);
	}

	public final synchronized void addState(final EngineState state) {
		this.states.add(state);
		this.log("addedState " + state);
	}

	public final synchronized void changeState(final DefaultState oldState, final DefaultState newState) {
		this.log("changeState " + oldState + " to " + newState);
		// Removing first makes the move fail with an exception, states unchanged, when the old
		// state is not held.
		if (!this.states.remove(oldState)) {
			throw new IllegalStateException("not currently in state : " + oldState + ", current states : " + this.states);
		}
		this.addState(newState);
	}

	public final synchronized boolean hasState(final EngineState state) {
		return this.states.contains(state);
	}

	public LevelConfig getCurrentLevel() {
		return this.currentLevel;
	}

	/**
	 * With end time 60000 and 15000 elapsed this gives 45000; no end time gives -1.
	 */
	public final long getRemainingTime() {
		final long val = this.timeManager.endTime;
		return val == 0 ? -1 : val - this.timeManager.elapsed();
	}

	public final boolean canContinue() {
		return this.hasState(DefaultState.WIN) && this.hasNextLevel;
	}

	public final boolean isNewBestScore() {
		return this.hasState(DefaultState.WIN) && this.betterScore;
	}

	public final void log(final String s) {
		if (debugLogging) {
			logger.info(s + "\n " + this.states);
		}
	}

	/**
	 * Needs a current level, since its limit becomes the end time and the time of the
	 * autoStopListener alarm.
	 */
	public void startTimer() {
		this.timeManager.reset();
		final long endStamp = this.currentLevel.limit;
		this.timeManager.endTime = endStamp;
		// the ticking task and its shared daemon timer are created only once
		if (this.timeManager.task == null) {
			this.timeManager.task = new EngineTimerTask(this.timeManager, 2);
			if (TimeManager.timer == null) {
				TimeManager.timer = new Timer("TimeManagerTimer", true);
			}
			// Ticks start at once and repeat every 50 ms.
			TimeManager.timer.schedule(this.timeManager.task, 0L, 50L);
		}
		this.timeManager.alarms.put(this.autoStopListener, endStamp);
	}

	public final synchronized void removeListener(final EngineListener listener) {
		this.listeners.remove(listener);
	}

	public void resetEngine() {
		this.timeManager.reset();
		this.states.clear();
		this.states.add(DefaultState.STOP);
		this.betterScore = true;
		this.hasNextLevel = true;
	}

	/**
	 * Does not start the timer; that happens on the STOP to PRE_START move.
	 */
	public final void startLevel(final LevelConfig config) {
		this.resetEngine();
		this.currentLevel = config;
	}

	public final void disablePause() {
		this.pauseSupported = false;
	}

	/**
	 * Returns true for any DefaultState, even when the request is ignored because the current
	 * states do not allow it, and false for other EngineState types.
	 */
	public synchronized boolean setState(final EngineState state) {
		this.log("call setState " + state);
		if (state instanceof DefaultState) {
			switch ((DefaultState) state) {
			case START:
				if (!this.hasState(DefaultState.START)) {
					if (this.hasState(DefaultState.PRE_START)) {
						this.changeState(DefaultState.PRE_START, DefaultState.START);
						// Zero startTime marks the first start; otherwise an open pause is folded
						// in, e.g. pauseStart 10000, now 13000 and pausedTotal 2000 give 5000.
						if (this.timeManager.startTime == 0L) {
							this.timeManager.startTime = System.currentTimeMillis();
						} else if (this.timeManager.pauseStart > 0L) {
							this.timeManager.pausedTotal = System.currentTimeMillis() - this.timeManager.pauseStart
									+ this.timeManager.pausedTotal;
							this.timeManager.pauseStart = 0L;
						}
						for (final EngineListener listener : listeners) {
							// The cast to Engine throws ClassCastException for a subclass that is
							// not an Engine.
							listener.onStarted((Engine) this);
						}
					} else if (this.hasState(DefaultState.PAUSE)) {
						this.changeState(DefaultState.PAUSE, DefaultState.START);
						if (this.timeManager.startTime == 0L) {
							this.timeManager.startTime = System.currentTimeMillis();
						} else if (this.timeManager.pauseStart > 0L) {
							this.timeManager.pausedTotal = System.currentTimeMillis() - this.timeManager.pauseStart
									+ this.timeManager.pausedTotal;
							this.timeManager.pauseStart = 0L;
						}
						for (final EngineListener listener : listeners) {
							listener.onPauseChanged((Engine) this, false);
						}
					}
				}
				break;
			case PRE_START:
				if (!this.hasState(DefaultState.PRE_START) && this.hasState(DefaultState.STOP)) {
					// Resetting leaves exactly STOP, which changeState then replaces.
					this.resetEngine();
					this.startTimer();
					this.changeState(DefaultState.STOP, DefaultState.PRE_START);
				}
				break;
			case PAUSE:
				// Only a running engine pauses: while only PRE_START is held the request is ignored.
				if (this.pauseSupported && !this.hasState(DefaultState.PAUSE) && !this.hasState(DefaultState.STOP) && this.hasState(DefaultState.START)) {
					this.changeState(DefaultState.START, DefaultState.PAUSE);
					if (!(this.timeManager.startTime > 0L && this.timeManager.pauseStart > 0L)) {
						this.timeManager.pauseStart = System.currentTimeMillis();
					}
					for (final EngineListener listener : listeners) {
						listener.onPauseChanged((Engine) this, true);
					}
				}
				break;
			case STOP:
				// Only a running engine stops; from PAUSE or PRE_START this does nothing.
				if (this.hasState(DefaultState.START)) {
					this.changeState(DefaultState.START, DefaultState.STOP);
					if (this.timeManager.pauseStart > 0L) {
						this.timeManager.pausedTotal = System.currentTimeMillis() - this.timeManager.pauseStart
								+ this.timeManager.pausedTotal;
						this.timeManager.pauseStart = 0L;
					}
					this.timeManager.stopTime = System.currentTimeMillis();
				}
				break;
			case LOSE:
				// LOSE is added and reported even when the stop did nothing, so states can end up
				// as PAUSE and LOSE.
				this.setState(DefaultState.STOP);
				this.addState(DefaultState.LOSE);
				for (final EngineListener listener : listeners) {
					listener.onLose((Engine) this);
				}
				break;
			case WIN:
				// The engine stops before onLevelWon, which then adds WIN beside STOP.
				if (this.hasState(DefaultState.START) && !this.hasState(DefaultState.LOSE)) {
					this.setState(DefaultState.STOP);
					this.onLevelWon();
				}
				break;
			}
			this.log("new states " + state);
			return true;
		}
		return false;
	}

	public final void setWinChecker(final LevelWinChecker winChecker) {
		this.winChecker = winChecker;
	}

	/**
	 * Without a win checker nothing is stored and the win counts as a new best; otherwise
	 * newBestScore is true only when the stored score changed and was saved.
	 */
	public final void onLevelWon() {
		boolean newBestScore = true;
		if (this.winChecker != null) {
			final BaseActivity activity = (BaseActivity) this.winChecker.activity;
			final String userName = PreferenceManager.getDefaultSharedPreferences(activity).getString("user.name", "");
			final long levelId = getCurrentLevel().id;
			final long remaining = getRemainingTime();
			final long limit = getCurrentLevel().limit;
			final SaverObject saver = ScoreStorage.load(activity);
			User user = saver.getUser(userName);
			// With neither the named user nor the fallback found, nothing is saved.
			if (user == null) {
				user = saver.getUser("");
			}
			boolean saved = false;
			if (user != null) {
				Level level = user.getLevel(levelId);
				boolean changed = false;
				if (level == null) {
					level = new Level(levelId, remaining);
					user.addLevel(level);
					changed = true;
				}
				// A new level or a tie counts as a change and is saved; e.g. stored 30000,
				// remaining 42000 and limit 40000 end as 40000, saved.
				if (remaining >= level.getScore()) {
					level.setScore(remaining);
					changed = true;
				}
				// the stored score never exceeds the level's limit
				if (level.getScore() > limit) {
					level.setScore(limit);
					changed = true;
				}
				if (changed) {
					ScoreStorage.save(activity, saver);
					saved = true;
				}
			}
			newBestScore = saved;
		}
		// levels from id 86 on have no following level
		final boolean hasNextLevel = getCurrentLevel().id < 86;
		// The flags are set before listeners run, so canContinue and isNewBestScore already
		// reflect this win inside onWin.
		this.addState(DefaultState.WIN);
		this.betterScore = newBestScore;
		this.hasNextLevel = hasNextLevel;
		for (final EngineListener listener : listeners) {
			listener.onWin(this, newBestScore);
		}
	}

	@Override
	public final String toString() {
		return "AbstractEngine{" + "listeners=" + this.listeners
				+ "currentLevel=" + this.currentLevel
				+ "userId=" + this.userId
				+ "states=" + this.states
				+ "timeManager=" + this.timeManager
				+ "autoStopListener=" + this.autoStopListener
				+ "pauseSupported=" + this.pauseSupported
				+ "winChecker=" + this.winChecker
				+ "betterScore=" + this.betterScore
				+ '}';
	}

	public enum DefaultState implements EngineState {
		PRE_START, START, PAUSE, STOP, LOSE, WIN
	}
}
