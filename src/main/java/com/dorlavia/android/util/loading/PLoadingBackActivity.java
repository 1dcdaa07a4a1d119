/*
 * Exit screen shown when leaving the game: the logo view starts hidden, and animateOut shrinks it
 * away. In free builds, ads are disabled and the game listener is asked to show an APP_BACK ad
 * with an AnimateOutRunnable. When the listener reports no ad, or in other builds, animateOnResume
 * defers the animation to the next resume, which clears the flag so it runs once.
 */
package com.dorlavia.android.util.loading;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dorlavia.android.util.gps.AdPlacement;

import unnamed.AnimateOutRunnable;
import unnamed.AnimationEndListener;
import unnamed.BaseActivity;
import unnamed.LoadingView;

public class PLoadingBackActivity extends BaseActivity {
    public static final int NONE = 0;
    public boolean animateOnResume;
    public LoadingView loadingView;

    @Override
    public final void resume() {
        super.resume();
        if (animateOnResume) {
            animateOnResume = false;
            animateOut();
        }
    }

    @Override
    public final void onCreate() {
        loadingView = new LoadingView(this);
        // Hidden so that nothing shows until animateOut makes it visible.
        loadingView.setVisibility(View.GONE);
        setContentView(loadingView);
        final String packageName = getPackageName();
        if (packageName.endsWith(".free")) {
            setAdsEnabled(false);
            // animate right away only when no ad could be shown
            if (gameListener != null && !gameListener.showAd(this, AdPlacement.APP_BACK, new AnimateOutRunnable(this))) {
                animateOnResume = true;
            }
        } else {
            animateOnResume = true;
        }
    }

    @Override
    public final boolean isAdAllowed() {
        return true;
    }

    public final void animateOut() {
        Animation anim;
        // Shrinks from 130% to nothing about the centre after a 500 ms delay, over 500 ms: the
        // reverse of the loading screen's scale-in.
        anim = new ScaleAnimation(1.3f, 0, 1.3f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setStartOffset(500);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);
        anim.setAnimationListener(new AnimationEndListener(this));
        loadingView.setVisibility(View.VISIBLE);
        loadingView.imageView.startAnimation(anim);
    }
}
