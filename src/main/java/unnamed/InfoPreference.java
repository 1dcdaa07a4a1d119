package unnamed;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import com.dorlavia.bomb.free.BuildConfig;
import com.dorlavia.bomb.free.R;

/**
 * The settings screen's info row: the app's name and version. It only informs, so it cannot be
 * clicked.
 */
public final class InfoPreference extends Preference {

    public InfoPreference(final Context context) {
        super(context);
        setTitle(context.getString(R.string.app_name));
        setSummary(BuildConfig.VERSION_NAME);
        setSelectable(false);
    }

    @Override
    protected final void onBindView(final View view) {
        super.onBindView(view);
        LabelFactory.applyStyle(view);
    }
}
