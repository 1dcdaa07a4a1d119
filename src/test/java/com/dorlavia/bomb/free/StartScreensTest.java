/*
 * Robolectric tests of the two screens that frame the menu. The Launcher plays a scale animation,
 * ignores back, and after about 2 s hands over to MainActivity unless a consent form is still
 * open. PLoadingBackActivity plays a scaling animation and finishes when it ends. Both tests move
 * the main looper's clock forward instead of waiting in real time.
 */
package com.dorlavia.bomb.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.dorlavia.android.util.loading.ConsentListener;
import com.dorlavia.android.util.loading.PLoadingBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The loading screen (the launcher) and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void loadingScreenZoomsInIgnoresBackAndWaitsForConsentAnswer() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.loadingView.imageView.getAnimation() instanceof ScaleAnimation);
        launcher.onBackPressed();
        // Back during loading does nothing; the screen leaves only by its own hand-off.
        assertFalse(launcher.isFinishing());

        // A consent form on screen when the 2 s are over holds the menu back until it is answered.
        ConsentListener consent = new ConsentListener(launcher);
        consent.onConsentShown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
        // Answering the form releases the held hand-off at once, with no further idling.
        consent.onConsentTerminated();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void exitScreenScalesOutAndFinishes() {
        PLoadingBackActivity exit = Robolectric.buildActivity(PLoadingBackActivity.class).setup().get();
        // The exit screen shows its loading view and has not finished before its animation plays.
        assertEquals(View.VISIBLE, exit.loadingView.getVisibility());
        Animation scaleOut = exit.loadingView.imageView.getAnimation();
        assertTrue(scaleOut instanceof ScaleAnimation);
        assertFalse(exit.isFinishing());
        // The frames drawn while the looper runs play it: 500 ms offset, then 500 ms of scaling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(scaleOut.hasEnded());
        // The animation's end is what finishes the exit screen.
        assertTrue(exit.isFinishing());
    }
}
