/*
 * Start-up loading screen: it scales the logo in, posts a delayed task, and sends a consent
 * request whose callbacks update consentStatus. proceedToMain opens MainActivity and finishes.
 * While the consent flow is unresolved, it only sets pendingFinish, and ConsentListener repeats
 * the call once the flow terminates. ConsentListener also reads paused to decide whether to enable
 * ads.
 */
package com.dorlavia.android.util.loading;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dorlavia.bomb.free.Launcher;
import com.dorlavia.bomb.free.MainActivity;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.DelayedRunnable;
import unnamed.LoadingView;

public abstract class PLoadingActivity extends BaseActivity {
    public final Handler handler = new Handler();
    public long delayMillis = 0;
    public LoadingView loadingView;
    public boolean paused = false;
    public boolean finishOnPause = false;
    public ConsentStatus consentStatus;
    public boolean pendingFinish;

    @Override
    public final void resume() {
        super.resume();
        if (!this.paused) {
            // Grows the logo from nothing to 130% about its centre over 500 ms; fill-after keeps
            // the final size.
            final Animation anim = new ScaleAnimation(0f, 1.3f, 0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setFillAfter(true);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(500);
            loadingView.imageView.startAnimation(anim);
        }
    }

    @Override
    public final void pause() {
        super.pause();
        this.paused = true;
        // Leaving the loading screen ends it, unless it is already finishing or finishOnPause is
        // set.
        if (!isFinishing() && !finishOnPause) finish();
    }

    @Override
    public final void onCreate() {
        if (getPackageName().endsWith(".free")) {
            AdManager.getInstance().attach(this);
            AdManager.getInstance().setup(this);
        }
        loadingView = new LoadingView(this);
        setContentView(loadingView);
        final int millis = 2000;
        this.delayMillis = millis;
        this.paused = false;
        // millis is 2000 here, so the ternary yields a 2000 ms delay.
        handler.postDelayed(new DelayedRunnable(this, 2), millis != 2000 ? 500L : millis);
        // The status is set before the request so that a callback arriving during requestConsent
        // overwrites REQUESTED rather than being overwritten by it.
        this.consentStatus = ConsentStatus.REQUESTED;
        AdManager.getInstance().requestConsent(this, new ConsentListener(this), false);
    }

    @Override
    public final boolean isAdAllowed() {
        return true;
    }

    public final void proceedToMain(boolean userAction) {
        // Defers unless consent is TERMINATED, or the call is a user action while still REQUESTED;
        // e.g. (false, REQUESTED) defers, (true, REQUESTED) proceeds and (true, SHOWN) defers.
        if ((!userAction || consentStatus == ConsentStatus.SHOWN) && consentStatus != ConsentStatus.TERMINATED) {
            // wait until the consent flow has terminated
            pendingFinish = true;
            return;
        }
        // Marking paused makes onConsentShown return false and keeps the resume animation from
        // running again.
        paused = true;
        BaseActivity activity = (Launcher) this;
        activity.startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Prevent back from closing loading screen
    }

    /**
     * Where the consent flow stands: asked for, its form on screen, or over.
     */
    public enum ConsentStatus {
        REQUESTED, SHOWN, TERMINATED
    }
}
