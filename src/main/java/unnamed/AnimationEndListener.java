/*
 * Finishes the activity when the animation it listens to ends; start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

/**
 * The exit screen ends when its scale-out ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final PLoadingBackActivity activity;

    public AnimationEndListener(PLoadingBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Finishing only on the end keeps the screen up until the last frame has played.
        activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
