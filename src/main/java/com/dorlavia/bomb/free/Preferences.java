/*
 * Shows the settings as a preference screen built in code and ties an optional ad listener to the
 * activity's lifecycle. buildScreen adds the menu items, each click handled by a
 * PreferenceClickListener given its own number, then creates the ad listener if none exists and
 * lets it add to the screen. onShow, onHide, onConfigurationChanged and destroy forward to that
 * listener when present; destroy also drops it, so a later buildScreen makes a new one. Lifecycle
 * calls go through a LifecycleHelper made in onCreate.
 */
package com.dorlavia.bomb.free;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.dorlavia.android.util.gps.AdPlacement;

import unnamed.AdFactory;
import unnamed.AdLifecycle;
import unnamed.AnimatedPreference;
import unnamed.BackPressedCallback;
import unnamed.BaseView;
import unnamed.GameListener;
import unnamed.InfoPreference;
import unnamed.LabelFactory;
import unnamed.LifecycleHelper;
import unnamed.PermissionHelper;
import unnamed.PreferenceCallbacks;
import unnamed.PreferenceClickListener;
import unnamed.StringTable;
import unnamed.Transitions;

public class Preferences extends PreferenceActivity implements PreferenceCallbacks {

	public static final int DEFAULT_FLAG = 0;

	public LifecycleHelper lifecycleHelper;
	public GameListener adManager;

	public int contentLayoutId;

	/**
	 * getClass() gives the runtime subclass, so a subclass registers itself rather than
	 * Preferences.
	 */
	public Preferences() {
		BaseView.registerClass(getClass());
	}

	@Override
	public final void onShow() {
		if (adManager != null) {
			adManager.onShow();
		}
	}

	@Override
	public final void onHide() {
		if (adManager != null) {
			adManager.onHide();
		}
	}

	@Override
	public final void buildScreen() {
		getLayoutInflater().inflate(contentLayoutId, null);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		// The Facebook item is added first, and its negative order keeps it ahead of the items
		// that get their order from insertion.
		final Preference followFacebook = addMenuItem(R.drawable.ic_action_facebook, "follow.us");
		followFacebook.setOnPreferenceClickListener(
				new PreferenceClickListener(this, 2)
		);
		followFacebook.setOrder(-3);

		screen.addPreference(new InfoPreference(this));

		screen.addPreference(BaseView.createPreference(this, "sound.activation.default"));
		screen.addPreference(BaseView.createPreference(this, "vibrator"));

		addMenuItem(0, "paid.version")
				.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));

		// Consent and ad inspector items appear only when the ad factory reports them needed or
		// available at build time.
		if (AdFactory.instance().isConsentRequired(this)) {
			addMenuItem(0, "consent")
					.setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
		}
		if (AdFactory.instance().isInspectorAvailable()) {
			addMenuItem(0, "adinspector")
					.setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
		}

		addMenuItem(0, "about")
				.setOnPreferenceClickListener(new PreferenceClickListener(this, 4));

		LabelFactory.styleList(getListView());
		// The ad listener is created on the first build; later builds reuse it unless destroy has
		// cleared it.
		if (adManager == null) {
			AdLifecycle.INSTANCE.attach(this);
			adManager = AdFactory.instance().createListener(false, this);
		}
		if (adManager != null) {
			adManager.addToScreen(getPreferenceScreen());
		}
	}

	@Override
	public final boolean canHandleBack() {
		return false;
	}

	@Override
	public final void destroy() {
		if (adManager != null) {
			adManager.destroy();
			adManager = null;
		}
	}

	/**
	 * Needs a preference screen already set, as buildScreen does first; an id of zero or below
	 * leaves the item without an icon, and the title is looked up in StringTable by key.
	 */
	public final AnimatedPreference addMenuItem(final int id, final String title) {
		AnimatedPreference pref = new AnimatedPreference(this);
		if (id > 0) {
			pref.setIcon(id);
		}
		pref.setTitle(StringTable.getString(title));
		getPreferenceScreen().addPreference(pref);
		return pref;
	}

	@Override
	public final void finish() {
		super.finish();
		// Runs after super.finish so the configured animations replace the default exit
		// transition.
		if (Transitions.isEnabled()) {
			overridePendingTransition(Transitions.enterAnim, Transitions.exitAnim);
		}
	}

	@Override
	public final void onBackPressed() {
		if (adManager != null) {
			// When showAd returns false no ad is shown and back is handled at once; on true the
			// default handling is skipped here and BackPressedCallback is what showAd receives.
			if (!adManager.showAd(this, AdPlacement.PREFERENCE_BACK, new BackPressedCallback(this))) {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		lifecycleHelper.onConfigurationChanged();
		if (adManager != null) {
			adManager.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Created here because onPause, onResume, onConfigurationChanged and onDestroy all use it.
		lifecycleHelper = new LifecycleHelper(this);
		lifecycleHelper.init();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The helper's callbacks are destroyed only when the helper is neither already destroyed
		// nor retained.
		if (!this.lifecycleHelper.destroyed && !this.lifecycleHelper.retained) {
			this.lifecycleHelper.callbacks.destroy();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		lifecycleHelper.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public final void onResume() {
		super.onResume();
		lifecycleHelper.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void setContentView(final int layoutResID) {
		// Records the layout id that buildScreen inflates later.
		super.setContentView(this.contentLayoutId = layoutResID);
	}
}
