/*
 * Static one-call wrappers that set JobInfo.Builder content-trigger delays and URIs, read the
 * first locale of a LocaleList, build spliterators, and pass a string to a consumer. Each method
 * forwards its arguments unchanged to a single platform or library call and keeps no state.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;

import com.google.android.gms.internal.common.zzac;
import com.google.android.gms.internal.consent_sdk.zzcx;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

public abstract class CompatHelper {

    public static void setContentMaxDelay(JobInfo.Builder builder, long ms) {
        builder.setTriggerContentMaxDelay(ms);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static Locale getPrimaryLocale(LocaleList list) {
        return list.get(0);
    }

    public static Spliterator createSpliterator(zzac list) {
        // The ORDERED, NONNULL and IMMUTABLE flags are reported as the spliterator's
        // characteristics, so stream code may rely on a fixed order and no null elements.
        return Spliterators.spliterator(list, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static Spliterator createSpliteratorFromConsent(zzcx consent) {
        return Spliterators.spliterator(consent, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static void noOp() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long ms) {
        builder.setTriggerContentUpdateDelay(ms);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * The consumer is raw, so no type check is made on the value at compile time.
     */
    public static void dispatchString(String value, Consumer consumer) {
        consumer.accept(value);
    }
}
