/*
 * Robolectric tests that reach the help and settings screens as a user would: each builds the main
 * menu, clicks a button, checks the intent it started and builds the screen from that intent. The
 * help test reads every TextView under the help view in tree order. The settings tests find and
 * click rows through the preference list's adapter, then check stored preferences, started intents
 * or the latest alert dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlavia.bomb.free.BuildConfig;
import com.dorlavia.bomb.free.HelpActivity;
import com.dorlavia.bomb.free.MainActivity;
import com.dorlavia.bomb.free.Preferences;
import com.dorlavia.bomb.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The help and settings screens, opened from the main menu's help and options buttons. */
@RunWith(RobolectricTestRunner.class)
public class HelpSettingsTest {

    /**
     * Help is found by its button label, and every other screen class takes the first child of the
     * apps button's parent. The started intent must name the requested class before the screen is
     * built, so a click that opens another screen fails here. A click that starts nothing leaves
     * the intent null and fails at getComponent.
     */
    private static <T extends Activity> T openFromMenu(Class<T> screen) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = screen == HelpActivity.class
                ? find(menu.getWindow().getDecorView(), "Help")
                // The options button sits at the start of the header that holds the apps button.
                : ((ViewGroup) menu.appsButton.getParent()).getChildAt(0);
        button.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first Button whose label equals the text exactly, or
     * null when the tree has none.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Buttons are TextViews, so button labels land in the list too, all in depth-first order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Each adapter item is cast to Preference, so an item of any other type throws.
     */
    private static List<String> rows(Preferences settings) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = settings.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(((Preference) adapter.getItem(i)).getTitle().toString());
        return titles;
    }

    private static void click(Preferences settings, String title) {
        ListView list = settings.getListView();
        // The row view is passed as null, so the click works from the position alone; a title
        // missing from the list gives -1.
        list.performItemClick(null, rows(settings).indexOf(title), 0);
    }

    @Test
    public void helpShowsItsTwoSectionsAndTheNumberedTricks() {
        HelpActivity help = openFromMenu(HelpActivity.class);
        List<String> shown = new ArrayList<>();
        texts(help.helpView, shown);
        // From the first "Help" on, the texts must be the header, both help texts, "Tricks", the
        // first trick with no number, then the numbers 1 to 3, each followed by its trick. If
        // "Help" is absent, indexOf returns -1 and subList throws.
        assertEquals(List.of("Help", help.getString(R.string.help_0), help.getString(R.string.help_1),
                "Tricks", help.getString(R.string.trick_0), "1", help.getString(R.string.trick_1),
                "2", help.getString(R.string.trick_2), "3", help.getString(R.string.trick_3)),
                shown.subList(shown.indexOf("Help"), shown.size()));
    }

    @Test
    public void settingsListTheirRowsWithoutConsentOrInspector() {
        Preferences settings = openFromMenu(Preferences.class);
        // Any extra row, such as a consent or ad inspector row, makes the list differ from these
        // six.
        assertEquals(List.of("Follow us", "Bomb", "Sound", "Vibration", "Paid version", "About"), rows(settings));
    }

    @Test
    public void soundAndVibrationBoxesChangeWhatTheGameReads() {
        Preferences settings = openFromMenu(Preferences.class);
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(settings);
        click(settings, "Sound");
        click(settings, "Vibration");
        // Each default is the opposite of the expected value, so a key that was never written
        // cannot pass.
        assertFalse(stored.getBoolean("sound.activation.default", true));
        assertFalse(stored.getBoolean("vibrator", true));
        click(settings, "Sound");
        // A second click flips Sound back, and the false default means only a stored true passes.
        assertTrue(stored.getBoolean("sound.activation.default", false));
    }

    @Test
    public void followUsAndPaidVersionOpenTheirPages() {
        Preferences settings = openFromMenu(Preferences.class);
        click(settings, "Follow us");
        // Each getNextStartedActivity call takes the next recorded intent, so the later call sees
        // the paid-version intent.
        Intent follow = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals(PreferenceClickListener.FOLLOW_US_URL, follow.getDataString());
        click(settings, "Paid version");
        Intent paid = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, paid.getAction());
        assertEquals("market://details?id=com.dorlavia.bomb", paid.getDataString());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        Preferences settings = openFromMenu(Preferences.class);
        click(settings, "About");
        ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Bomb", about.getTitle().toString());
        assertEquals(BuildConfig.VERSION_NAME, about.getMessage().toString());
    }

    @Test
    public void backLeavesHelpAndSettings() {
        HelpActivity help = openFromMenu(HelpActivity.class);
        // Back must finish each screen, and each screen gets its own fresh menu.
        help.onBackPressed();
        assertTrue(help.isFinishing());
        Preferences settings = openFromMenu(Preferences.class);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
