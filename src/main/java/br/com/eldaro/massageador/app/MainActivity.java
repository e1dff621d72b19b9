/*
 * Lets a user run looping vibration patterns from three pattern toggles, a power toggle and two
 * seek bars. Toggle clicks and user drags on either bar ask VibratorController for a pattern built
 * from the bars' current progress. vibratePattern then loops that pattern if power is checked, or
 * cancels vibration otherwise. A toggle click zeroes both bars first, so toggle-started patterns
 * use zero intervals and duration. onCreate binds the views and vibrator that every handler needs;
 * onStart clears all controls and stops vibration, and onDestroy stops it too.
 */
package br.com.eldaro.massageador.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import br.com.eldaro.apprater.AppRater;
import br.com.eldaro.massageador.core.AppInitializer;
import br.com.eldaro.vibrator.core.PatternType;
import br.com.eldaro.vibrator.core.VibratorController;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Vibrator vibrator;
    private SeekBar durationBar;
    private SeekBar intervalsBar;
    private ToggleButton powerButton;
    private ToggleButton smoothButton;
    private ToggleButton regularButton;
    private ToggleButton strongButton;

    /**
     * Acts only on the power toggle's state, so callers set power before calling; repeat index 0
     * restarts the pattern from its first entry until cancel is called.
     */
    public void vibratePattern(long[] pattern) {
        if (powerButton.isChecked()) {
            //play pattern in a infinite loop
            vibrator.vibrate(pattern, 0);
        } else {
            vibrator.cancel();
        }
    }

    public long[] patternFor(PatternType type) {
        // Intervals progress is passed before duration progress; right after a toggle click both
        // are zero.
        long[] pattern = VibratorController.patternFor(type, intervalsBar.getProgress(), durationBar.getProgress());

        Log.i("PATTERN", formatPattern(pattern));

        return pattern;
    }

    /**
     * Builds a log-friendly string; k tracks the index so no comma follows the last value, e.g.
     * {100, 200} gives "{100,200}" and an empty array gives "{}".
     */
    public String formatPattern(long[] pattern) {
        StringBuilder stringBuilder = new StringBuilder();
        int k = 0;
        stringBuilder.append("{");
        for (long l : pattern) {
            stringBuilder.append(l);
            if (k != pattern.length - 1) {
                stringBuilder.append(',');
            }
            k++;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * setChecked does not fire the click listener and setProgress here is not from the user, so
     * resetting starts or stops no vibration by itself.
     */
    public void resetToggles() {
        //reset all pattern buttons
        this.smoothButton.setChecked(false);
        this.strongButton.setChecked(false);
        this.regularButton.setChecked(false);
        this.powerButton.setChecked(false);
        resetSeekBars();
    }

    public void resetSeekBars() {
        //reset all seekbars
        this.durationBar.setProgress(0);
        this.intervalsBar.setProgress(0);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ToggleButton) {
            ToggleButton button = (ToggleButton) view;
            //clear seekbars
            resetSeekBars();

            // Checking any toggle forces power on so vibratePattern will play; unchecking any
            // toggle, power included, turns every toggle off and stops vibration.
            if (button.isChecked()) {
                //select power button
                this.powerButton.setChecked(true);
            } else {
                //reset all elements
                this.smoothButton.setChecked(false);
                this.strongButton.setChecked(false);
                this.regularButton.setChecked(false);
                this.powerButton.setChecked(false);

                this.vibrator.cancel();
            }

            //hold power button logic
            if (button.isChecked()) {
                //enable/disable buttons
                switch (button.getId()) {
                    // Pattern toggles exclude each other: the chosen one unchecks the other two
                    // before its pattern starts.
                    case R.id.tbRegular:
                        this.smoothButton.setChecked(false);
                        this.strongButton.setChecked(false);
                        vibratePattern(patternFor(PatternType.REGULAR));
                        break;
                    case R.id.tbSmooth:
                        this.regularButton.setChecked(false);
                        this.strongButton.setChecked(false);
                        vibratePattern(patternFor(PatternType.SMOOTH));
                        break;
                    case R.id.tbStrong:
                        this.smoothButton.setChecked(false);
                        this.regularButton.setChecked(false);
                        vibratePattern(patternFor(PatternType.STRONG));
                        break;
                    // Power switched on alone plays the NONE pattern, built from the just-zeroed
                    // bars.
                    case R.id.powerButton:
                        vibratePattern(patternFor(PatternType.NONE));
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);

        this.durationBar = (SeekBar) findViewById(R.id.sbDuration);
        this.intervalsBar = (SeekBar) findViewById(R.id.sbIntervals);
        powerButton = (ToggleButton) findViewById(R.id.powerButton);
        this.smoothButton = (ToggleButton) findViewById(R.id.tbSmooth);
        this.regularButton = (ToggleButton) findViewById(R.id.tbRegular);
        this.strongButton = (ToggleButton) findViewById(R.id.tbStrong);

        this.intervalsBar.setOnSeekBarChangeListener(this);
        this.durationBar.setOnSeekBarChangeListener(this);

        this.powerButton.setOnClickListener(this);

        this.smoothButton.setOnClickListener(this);
        this.regularButton.setOnClickListener(this);
        this.strongButton.setOnClickListener(this);

        //retrieve system vibrator instance
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        AppRater.create("br.com.example.massageador.app").appLaunched(this);

        AppInitializer.initialize(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the loop started by vibratePattern so it does not keep repeating once the activity
        // is destroyed.
        this.vibrator.cancel();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Resets made in code change nothing else.
        if (!fromUser) return;
        // A user drag clears the pattern toggles and turns power on, so every progress step
        // restarts vibration with the NONE pattern from both bars' current values.
        this.smoothButton.setChecked(false);
        this.regularButton.setChecked(false);
        this.strongButton.setChecked(false);
        this.powerButton.setChecked(true);

        vibratePattern(patternFor(PatternType.NONE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset controls
        resetToggles();
        // Vibration is cancelled directly because resetting the toggles triggers no handler that
        // would cancel it.
        this.vibrator.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
