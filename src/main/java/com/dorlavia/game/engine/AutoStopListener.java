/*
 * Wraps an engine reference; startTimer registers it as the level's time-limit alarm.
 */
package com.dorlavia.game.engine;

import unnamed.AutoStopper;

public final class AutoStopListener implements AutoStopper {

	public final AbstractEngine engine;

	public AutoStopListener(final AbstractEngine engine) {
		this.engine = engine;
	}
}
