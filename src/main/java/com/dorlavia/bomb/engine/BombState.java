/*
 * Engine states marking that the win or lose animation has finished.
 */
package com.dorlavia.bomb.engine;

import unnamed.EngineState;

public enum BombState implements EngineState {
    WIN_ANIMATION_FINISH,
    LOSE_ANIMATION_FINISH
}
