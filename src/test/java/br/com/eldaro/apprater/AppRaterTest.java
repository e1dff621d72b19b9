/*
 * Drives AppRater through real launches under Robolectric and moves the stored first-launch time
 * back instead of waiting days. launch() returns a dialog only when its calls produced a new one.
 * prompt() reaches both limits, and press() clicks a dialog button and checks that the dialog
 * closed. The tests then check what each button does to later launches.
 */
package br.com.eldaro.apprater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.eldaro.massageador.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private static final String PACKAGE = "br.com.example.massageador.app";

    private static void backdateFirstLaunch(Context context, int days) {
        // The file and key names here must match the ones AppRater uses.
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
                .apply();
    }

    private static AlertDialog launch(Activity activity, int times) {
        // The latest-dialog record persists across calls, so comparing it before and after shows
        // whether these launches opened anything new.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < times; i++) {
            AppRater.create(PACKAGE).appLaunched(activity);
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : (AlertDialog) latest;
    }

    private static AlertDialog prompt(Activity activity) {
        // Four launches store a count of 4 and a first launch of now; after that time is moved
        // three days back, the fifth launch meets both limits.
        launch(activity, 4);
        backdateFirstLaunch(activity, 3);
        return launch(activity, 1);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the dismissal posted after the click run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void massagerScreenPromptsAfterEnoughLaunchesOverEnoughDays() {
        // Each MainActivity setup counts one launch, so these four and the next one make five, all
        // within the first day and so without a dialog.
        for (int i = 0; i < 4; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        backdateFirstLaunch(activity, 3);

        // The sixth launch, now three days after the first, prompts.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ViewGroup custom = (ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        assertTrue(((TextView) custom.getChildAt(0)).getText().toString().startsWith("If you enjoy the massager"));
    }

    @Test
    public void noPromptBeforeEitherThreshold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Twenty launches on the same day reach the count but not the day limit.
        assertNull(launch(activity, 20));

        // Clearing resets the count and date. The next launch stores a first launch that is then
        // moved 30 days back, so launches two to four stay silent and the fifth prompts.
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().clear().apply();
        launch(activity, 1);
        backdateFirstLaunch(activity, 30);
        assertNull(launch(activity, 3));
        assertTrue(launch(activity, 1).isShowing());
    }

    @Test
    public void confirmOpensTheStorePageAndNeverAsksAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        press(prompt(activity), AlertDialog.BUTTON_POSITIVE);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
        // Even 30 days on and after ten more launches, the flag set by confirming keeps the prompt
        // away.
        backdateFirstLaunch(activity, 30);
        assertNull(launch(activity, 10));
    }

    @Test
    public void remindLaterAsksAgainAfterAFreshCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog first = prompt(activity);
        press(first, AlertDialog.BUTTON_NEUTRAL);

        // Remind later removed the count and date, so this launch starts over at 1 with a first
        // launch of now.
        assertNull(launch(activity, 1));
        backdateFirstLaunch(activity, 3);
        assertNull(launch(activity, 3));
        AlertDialog again = launch(activity, 1);
        // A new dialog instance is shown, not the old one reopened.
        assertNotSame(first, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void noThanksNeverAsksAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        press(prompt(activity), AlertDialog.BUTTON_NEGATIVE);

        // No thanks starts no store activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        backdateFirstLaunch(activity, 30);
        assertNull(launch(activity, 10));
    }
}
