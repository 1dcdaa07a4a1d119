/*
 * A single Robolectric test that follows the app's start into the main menu. It checks that the
 * Application has set up Services.factory, lets the Launcher's timed hand-off run, and builds
 * MainActivity from the intent the launcher sent. It then prints and checks the menu's images and
 * button labels.
 */
package com.dorlavia.bomb.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Services;

/**
 * The README's start command: starts the app as Android does (its Application, then the launcher
 * activity), waits out the loading screen and prints what the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startOpensMainMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.dorlavia.bomb.Application);
        // Before any activity exists, the Application has already set the factory, with kind 1.
        assertEquals(1, Services.factory.kind);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // 2100 ms covers the loading screen's wait with a little to spare. After it, the launcher
        // has started the menu and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Built from the launcher's own intent, so the menu gets the extras the launcher gave it.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup buttons = menu.menuButtons.buttonContainer;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            texts.add(((Button) buttons.getChildAt(i)).getText().toString());
        }
        ViewGroup header = (ViewGroup) menu.appsButton.getParent();
        ImageView options = (ImageView) header.getChildAt(0);
        System.out.println("Started " + launcher.getClass().getSimpleName() + " -> " + menu.getClass().getSimpleName()
                + " (" + menu.getString(R.string.app_name) + ")");
        System.out.println("  presentation image: " + image(menu.presentationView));
        System.out.println("  options button: " + image(options) + ", free apps button: " + image((ImageView) menu.appsButton));
        System.out.println("  menu buttons: " + texts);

        assertNotNull(menu.presentationView.getDrawable());
        assertNotNull(options.getDrawable());
        assertNotNull(((ImageView) menu.appsButton).getDrawable());
        // With no stored score, the menu lists three buttons and no Levels button.
        assertEquals(List.of("Start", "Score", "Help"), texts);
    }

    /**
     * Gives a drawable's intrinsic size, or none when there is no drawable, so the printout shows
     * whether each image was set.
     */
    private static String image(ImageView view) {
        return view.getDrawable() == null ? "none" : view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight();
    }
}
