/*
 * Game engine that checks a tapped tile sequence against the level grid's tile list. submitStep
 * appends each tile to currentSolution and compares it with the expected tile at the same index: a
 * mismatch sets LOSE, and completing the list sets WIN. startTimer also schedules a task after the
 * level's showSolutionDelay, and resetEngine cancels that task and clears the attempt. setState
 * handles the BombState animation-finished states itself and notifies listeners once per state.
 */
package com.dorlavia.bomb.engine;

import com.dorlavia.game.engine.AbstractEngine;

import java.util.LinkedList;
import java.util.TimerTask;
import java.util.logging.Level;

import unnamed.EngineListener;
import unnamed.EngineState;
import unnamed.GameEngineHolder;
import unnamed.LevelConfig;
import unnamed.SolutionTimerTask;
import unnamed.Tile;

public class Engine extends AbstractEngine {

    private TimerTask timerTaskShowSolution;

    private final LinkedList<Tile> currentSolution = new LinkedList<Tile>();

    /**
     * Tri-state: null means never set, which isSolutionVisible treats as visible and
     * setSolutionVisible treats as a change.
     */
    private Boolean solutionVisible;

    @Override
    public final LevelConfig getCurrentLevel() {
        return super.getCurrentLevel();
    }

    @Override
    public final void startTimer() {
        super.startTimer();
        this.timerTaskShowSolution = new SolutionTimerTask(this);
        GameEngineHolder.timer.schedule(this.timerTaskShowSolution, currentLevel.showSolutionDelay);
    }

    @Override
    public final void resetEngine() {
        disablePause();
        this.currentSolution.clear();
        solutionVisible = null;
        // Cancels the pending show-solution task so that it does not run after the reset.
        if (this.timerTaskShowSolution != null) this.timerTaskShowSolution.cancel();
        super.resetEngine();
    }

    @Override
    public final synchronized boolean setState(EngineState state) {
        // Default states are handled by the superclass; BombState values are checked only when it
        // declines.
        if (super.setState(state)) {
            return true;
        }
        if (state instanceof BombState) {
            final BombState bombState = (BombState) state;
            // Each animation-finished state is added and reported once; a repeat is ignored but
            // still returns true.
            if (!this.hasState(bombState)) {
                switch (bombState) {
                    case WIN_ANIMATION_FINISH:
                        addState(BombState.WIN_ANIMATION_FINISH);
                        for (EngineListener engineListener : listeners) {
                            if (engineListener instanceof EngineListener) engineListener.onWin(this);
                        }
                        break;
                    case LOSE_ANIMATION_FINISH:
                        addState(BombState.LOSE_ANIMATION_FINISH);
                        for (EngineListener engineListener : listeners) {
                            if (engineListener instanceof EngineListener) engineListener.onLose(this);
                        }
                        break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The renderer activates the level on its first scene frame, before PRE_START starts the
     * timer. loadLevel sets no limit: the level then lasts its maxDuration.
     */
    public final void setActive(boolean active) {
        if (active && currentLevel.limit == 0L) currentLevel.limit = currentLevel.maxDuration;
    }

    public final LevelConfig getBombLevel() {
        return super.getCurrentLevel();
    }

    public final LinkedList getCurrentSolution() {
        return this.currentSolution;
    }

    public final boolean isSolutionVisible() {
        return this.solutionVisible == null || solutionVisible;
    }

    public final synchronized void setSolutionVisible(boolean v) {
        // Listeners hear only real changes; the first call always notifies, since null differs
        // from either value.
        if (this.solutionVisible == null || this.solutionVisible != v) {
            this.solutionVisible = v;
            for (EngineListener engineListener : listeners) {
                if (engineListener instanceof EngineListener)
                    engineListener.onSolutionVisibilityChanged(this, v);
            }
        }
    }

    public final void submitStep(Tile tile) {
        // The attempt's length is the index of the next expected tile; e.g. after 2 correct taps,
        // the next tap is compared with tiles.get(2).
        final int indexToGoodSolution = this.currentSolution.size();
        final LinkedList<Tile> goodSolutionSteps = getBombLevel().grid.tiles;
        // Once the attempt is as long as the grid's list, further taps are logged and ignored.
        if (indexToGoodSolution < goodSolutionSteps.size()) {
            // The tile is appended before the comparison, so a wrong tile also ends up in the
            // attempt.
            this.currentSolution.add(tile);
            if (goodSolutionSteps.get(indexToGoodSolution).equals(tile)) {
                for (EngineListener el : listeners) {
                    if (el instanceof EngineListener) el.onSolutionStep(this);
                }
                if (this.currentSolution.size() == goodSolutionSteps.size())
                    setState(AbstractEngine.DefaultState.WIN);
            } else setState(AbstractEngine.DefaultState.LOSE);
        } else {
            logger.log(Level.SEVERE, "indexToGoodSolution:{0} >= goodSolutionSteps.size():{1}", new Object[]{indexToGoodSolution, goodSolutionSteps.size()});
        }
    }
}
