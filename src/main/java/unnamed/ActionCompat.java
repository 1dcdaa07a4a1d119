/*
 * Holds one notification action: an optional icon made from a resource id, a title passed through
 * NotificationBuilder.limitLength, the PendingIntent to fire, and a new empty extras bundle, with
 * auto-cancel and generated replies both set true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class ActionCompat {
    public boolean allowGeneratedReplies;
    public final boolean autoCancel;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final PendingIntent actionIntent;
    public final CharSequence title;

    public ActionCompat(int iconResId, String title, PendingIntent actionIntent) {
        IconCompat icon;
        // A zero resource id means no icon; iconResId then keeps its default 0, as it also does
        // when icon.e() is not 2.
        if (iconResId == 0) {
            icon = null;
        } else {
            icon = IconCompat.b(iconResId);
        }
        Bundle extras = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = icon;
        if (icon != null && icon.e() == 2) {
            this.iconResId = icon.d();
        }

        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.autoCancel = true;
        this.allowGeneratedReplies = true;
    }
}
