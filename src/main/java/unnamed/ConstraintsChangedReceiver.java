/*
 * Broadcast receiver that reacts to any received intent by starting SystemAlarmService with the
 * ACTION_CONSTRAINTS_CHANGED action. The received intent's extras are not forwarded; only the
 * action reaches the service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver
{
    public static final int FLAGS = 0;

    static {
        WorkLogger.tag("ConstraintProxy");
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final WorkLogger logger = WorkLogger.get();
        final String s = String.format("onReceive : %s", new Object[]{intent});
        logger.log();
        final String tag = AlarmCommands.TAG;
        // An explicit intent, so only SystemAlarmService receives it.
        final Intent intent2 = new Intent(context, (Class)SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
