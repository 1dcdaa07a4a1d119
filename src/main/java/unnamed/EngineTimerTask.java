package unnamed;

import com.dorlavia.game.engine.AbstractEngine;
import com.dorlavia.game.engine.AutoStopListener;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * What the task does depends on kind. Kinds 0 and 1 animate a lift, and any other value checks
 * game deadlines.
 */
public final class EngineTimerTask extends TimerTask {

	public final int kind;
	public final Object target;

	public EngineTimerTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {

		switch (kind) {

		// Moves the lift down by a fortieth of its range each tick until it reaches its lowest position
		case 0:	{
			TextureHolder lift = (TextureHolder) target;
			SolutionGraphic position = (SolutionGraphic) lift.model;
			// The step is a fortieth of y. For example, y = 80 moves 2 per tick, so a full sweep
			// takes about 40 ticks.
			float delta = position.y / ((float) 40);
			// The last step is clamped at baseX - y instead of overshooting, and the task then
			// cancels itself.
			if (position.x - delta > position.baseX - position.y) {
				position.x = position.x - delta;
			} else {
				position.x = position.baseX - position.y;
				cancel();
			}
		} break;

		// Moves the lift up by a fortieth of its range each tick until it reaches its top
		case 1: {
			TextureHolder lift = (TextureHolder) target;
			final SolutionGraphic position = (SolutionGraphic) lift.model;
			float delta = position.y / ((float) 40);
			if (position.x + delta < position.baseX) {
				position.x = position.x + delta;
			} else {
				position.x = position.baseX;
				cancel();
			}
		} break;

		// Makes every engine whose deadline has passed lose, while the clock runs
		default:	{
			TimeManager p = (TimeManager) target;
			if (p.startTime > 0L && p.pauseStart == 0L) {
				// The map's lock is held while iterating, and entries are removed through the
				// iterator so iteration stays valid.
				synchronized (p.alarms) {
					Iterator it = p.alarms.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry pairs = (Map.Entry) it.next();
						if (((TimeManager) target).elapsed() >= (Long) pairs.getValue()) {
							((AutoStopListener) pairs.getKey()).engine.setState(AbstractEngine.DefaultState.LOSE);
							// The entry is removed right after setting LOSE, so each engine loses
							// once at most.
							it.remove();
						}
					}					
				}
			}
		}
		
		}
	}
}
