/*
 * Drives MainActivity under Robolectric and checks, through the shadow vibrator, which pattern and
 * repeat index each user action leaves behind, along with the checked state of the power button
 * and the three preset toggles. Every test gets a fresh activity from setUp, so nothing carries
 * between tests. The tests touch the controls only through click and drag, which deliver input the
 * way the activity's listeners expect, and lifecycle steps run through the kept controller.
 */
package br.com.eldaro.massageador.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Patterns in Vibrator's format: the first entry is the wait before the first buzz, then on
     * and off times in milliseconds alternate; each array has 20 entries.
     */
    private static final long[] REGULAR = {30, 75, 50, 95, 70, 115, 90, 135, 110, 155, 0, 175, 0, 195, 0, 215, 0, 235, 0, 255};
    private static final long[] SMOOTH = {60, 60, 80, 80, 100, 100, 120, 120, 140, 140, 160, 160, 180, 180, 200, 200, 220, 220, 0, 0};
    private static final long[] STRONG = {15, 60, 35, 80, 55, 100, 0, 120, 0, 140, 0, 160, 0, 180, 0, 200, 0, 220, 0, 0};
    /**
     * What the custom mode plays with both bars at 0, and after intervals 5 and duration 2, as the
     * tests below set them.
     */
    private static final long[] CUSTOM_0_0 = {5, 5, 15, 15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final long[] CUSTOM_5_2 = {30, 15, 40, 25, 50, 35, 60, 45, 70, 55, 80, 0, 90, 0, 100, 0, 110, 0, 0, 0};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views are bound
        // before any click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The shadow keeps the last pattern and repeat index passed to the vibrator, and whether
        // it is still running.
        vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** A ButterKnife click is swallowed until the main looper runs again. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves a bar as a user does, through the seek bar's own set-progress action. */
    private static void drag(SeekBar bar, int progress) {
        Bundle arguments = new Bundle();
        arguments.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, progress);
        bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, arguments);
    }

    private void assertChecked(boolean power, boolean smooth, boolean regular, boolean strong) {
        assertEquals(power, activity.powerButton.isChecked());
        assertEquals(smooth, activity.tbSmooth.isChecked());
        assertEquals(regular, activity.tbRegular.isChecked());
        assertEquals(strong, activity.tbStrong.isChecked());
    }

    @Test
    public void presetClickPlaysItsPatternLooping() {
        click(activity.tbRegular);

        assertArrayEquals(REGULAR, vibrator.getPattern());
        // Repeat index 0 makes the pattern loop from its first entry instead of playing once.
        assertEquals(0, vibrator.getRepeat());
        assertChecked(true, false, true, false);
    }

    @Test
    public void presetsExcludeEachOther() {
        click(activity.tbSmooth);
        assertArrayEquals(SMOOTH, vibrator.getPattern());

        click(activity.tbStrong);
        assertArrayEquals(STRONG, vibrator.getPattern());
        assertChecked(true, false, false, true);

        click(activity.tbRegular);
        assertArrayEquals(REGULAR, vibrator.getPattern());
        assertChecked(true, false, true, false);
    }

    @Test
    public void uncheckingAnyToggleStopsEverything() {
        click(activity.tbStrong);
        // A second click on the checked toggle unchecks it, which also turns power off and
        // silences the vibrator.
        click(activity.tbStrong);
        assertChecked(false, false, false, false);
        assertFalse(vibrator.isVibrating());

        click(activity.tbSmooth);
        assertTrue(vibrator.isVibrating());
        click(activity.powerButton);
        assertChecked(false, false, false, false);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void powerAloneAndMovedBarsPlayTheCustomPatternFromBothBars() {
        click(activity.powerButton);
        assertArrayEquals(CUSTOM_0_0, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());

        click(activity.tbSmooth);
        drag(activity.sbIntervals, 5);
        drag(activity.sbDuration, 2);
        // Moving a bar drops the preset toggle while power stays on, and the pattern now comes
        // from both bar values.
        assertArrayEquals(CUSTOM_5_2, vibrator.getPattern());
        assertChecked(true, false, false, false);

        // A toggle click zeroes both bars before it plays.
        click(activity.tbRegular);
        assertEquals(0, activity.sbIntervals.getProgress());
        assertEquals(0, activity.sbDuration.getProgress());
        assertArrayEquals(REGULAR, vibrator.getPattern());
        assertChecked(true, false, true, false);
    }

    @Test
    public void startResetsEveryControlAndStopsTheVibratorAsDestroyDoes() {
        click(activity.tbSmooth);
        // Stopping and restarting must leave every control unchecked and the vibrator silent,
        // whether a preset was playing or only a bar had moved.
        controller.pause().stop().restart();
        assertChecked(false, false, false, false);
        assertFalse(vibrator.isVibrating());

        drag(activity.sbIntervals, 5);
        controller.pause().stop().restart();
        assertChecked(false, false, false, false);
        assertFalse(vibrator.isVibrating());

        click(activity.tbSmooth);
        // Destroying after a stop must also leave the vibrator off.
        controller.pause().stop().destroy();
        assertFalse(vibrator.isVibrating());
    }
}
