package com.dorlavia.bomb.engine;

import unnamed.State;

/**
 * Extra engine states. Entering one makes Engine call onWin or onLose on its listeners.
 */
public enum BombState implements State {
    WIN_ANIMATION_FINISH,
    LOSE_ANIMATION_FINISH
}
