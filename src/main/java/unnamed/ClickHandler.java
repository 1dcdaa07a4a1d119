/*
 * Click listener whose action is picked by the type code given at construction. Type 0 sends a
 * tracking event using target as a Context, type 1 finishes target as an InfosAppsActivity, and
 * any other code dismisses the static DialogManager dialog. The runtime type of target must match
 * its code, or the cast throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorlavia.android.util.ads.infosapps.InfosAppsActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View v) {
        switch (type) {
            case 0:
                BaseView.send(new TrackingEvent((Context) target, "Ad touch"));
                break;
            case 1:
                int i = InfosAppsActivity.flags;
                ((InfosAppsActivity) target).finish();
                break;
            default:
                ((DialogManager) target).getClass();
                Dialog dialog = DialogManager.dialog;
                // Errors from dismiss are printed and swallowed, so a failed dismiss does not
                // crash the click.
                try {
                    if (dialog == null) {
                        break;
                    }
                    dialog.dismiss();
                    break;
                } catch (Throwable t) {
                    t.printStackTrace();
                    break;
                }
        }
    }
}
