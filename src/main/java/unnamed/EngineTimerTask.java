package unnamed;

import com.dorlavia.game.engine.AbstractEngine;
import com.dorlavia.game.engine.AutoStopListener;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * What the task does depends on kind. Kinds 0 and 1 slide the panel, and any other value checks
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

		// Slides the solution panel left into view by a fortieth of its width each tick until it is all in
		case 0:	{
			TextureHolder holder = (TextureHolder) target;
			SolutionGraphic panel = holder.model;
			// The step is a fortieth of y. For example, y = 80 moves 2 per tick, so a full sweep
			// takes about 40 ticks.
			float delta = panel.y / 40.0F;
			// The last step is clamped at baseX - y instead of overshooting, and the task then
			// cancels itself.
			if (panel.x - delta > panel.baseX - panel.y) {
				panel.x = panel.x - delta;
			} else {
				panel.x = panel.baseX - panel.y;
				cancel();
			}
		} break;

		// Slides the solution panel right out of view by a fortieth of its width each tick until it is gone
		case 1: {
			TextureHolder holder = (TextureHolder) target;
			final SolutionGraphic panel = holder.model;
			float delta = panel.y / 40.0F;
			if (panel.x + delta < panel.baseX) {
				panel.x = panel.x + delta;
			} else {
				panel.x = panel.baseX;
				cancel();
			}
		} break;

		// Makes every engine whose deadline has passed lose, while the clock runs
		default:	{
			TimeManager timeManager = (TimeManager) target;
			if (timeManager.startTime > 0L && timeManager.pauseStart == 0L) {
				// The map's lock is held while iterating, and entries are removed through the
				// iterator so iteration stays valid.
				synchronized (timeManager.alarms) {
					Iterator it = timeManager.alarms.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry pairs = (Map.Entry) it.next();
						if (timeManager.elapsed() >= (Long) pairs.getValue()) {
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
