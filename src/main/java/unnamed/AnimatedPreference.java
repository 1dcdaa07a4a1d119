/*
 * A preference row whose behavior is fixed by which constructor built it: the two-argument
 * constructor sets variant 0 and the context-only one sets variant 1. Both variants bind the same
 * way, applying the label style after the platform has bound the row. Only variant 0 changes view
 * creation, starting the loading animation on the row's icon and raising the row's minimum height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatedPreference extends Preference
{
    /**
     * Set once in each constructor; 0 selects the animated, taller row and any other value the
     * plain platform row.
     */
    public final int variant;

    @Override
    public final void onBindView(final View view) {
        switch (this.variant) {
            default: {
                super.onBindView(view);
                LabelFactory.applyStyle(view);
                return;
            }
            case 0: {
                super.onBindView(view);
                LabelFactory.applyStyle(view);
                return;
            }
        }
    }

    @Override
    public View onCreateView(final ViewGroup viewGroup) {
        switch (this.variant) {
            default: {
                return super.onCreateView(viewGroup);
            }
            case 0: {
                final View view = super.onCreateView(viewGroup);
                // Requires the platform-created layout to contain a view with the
                // android.R.id.icon id.
                view.findViewById(android.R.id.icon).startAnimation(Animations.loadingAnimation());
                view.setMinimumHeight(Dimens.toPixels(70));
                return view;
            }
        }
    }

    public AnimatedPreference(final PreferenceHost host, final Activity context) {
        super(context);
        this.variant = 0;
    }

    public AnimatedPreference(final Context context) {
        super(context);
        this.variant = 1;
    }
}
