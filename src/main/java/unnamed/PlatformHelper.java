/*
 * Static forwarders that each pass their arguments straight to one Android framework call, so
 * callers reach newer platform APIs through a single class; nothing is stored between calls and
 * the methods can be called in any order.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StrictMode;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/** Helper class providing forwarders to newer platform APIs. */
public abstract class PlatformHelper {

  public static void requireStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
    builder.setRequiresStorageNotLow(storageNotLow);
  }

  public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
		// Uses the same channel id as createAvailabilityChannel, so it finds the channel that
		// method builds once that channel has been registered with the manager.
		return notificationManager.getNotificationChannel("com.google.android.gms.availability");
	}


  public static NotificationChannel createAvailabilityChannel(String name) {
    return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
  }



  public static Intent registerPrivateReceiver(Context context, IntentFilter filter) {
    // With a null receiver nothing stays registered; the call only returns the current sticky
    // Intent matching the filter, or null if there is none.
    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

	public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer buffer, ClassLoader parent) {
		return new InMemoryDexClassLoader(buffer, parent);
	}

  public static void noOp() {}

	public static void requireBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
		builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
	}

	public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicy) {
		// Only changes the builder; detection starts once the built policy is installed with
		// StrictMode.setThreadPolicy.
		threadPolicy.detectUnbufferedIo();
	}

  
}
