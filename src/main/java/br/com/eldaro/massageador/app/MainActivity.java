package br.com.eldaro.massageador.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.a.u;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import br.com.eldaro.common.ComponentBinder;
import br.com.eldaro.massageador.core.AppInitializer;

public class MainActivity extends u implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Vibrator vibrator;
    private SeekBar durationBar;
    private SeekBar intervalsBar;
    private ToggleButton powerButton;
    private ToggleButton smoothButton;
    private ToggleButton regularButton;
    private ToggleButton strongButton;

    /**
     * Repeat index 0 makes the pattern loop from its start until cancel(); with power off, any
     * running vibration is stopped instead.
     */
    public void vibratePattern(long[] pattern) {
        if (powerButton.isChecked()) {
            //play pattern in a infinite loop
            vibrator.vibrate(pattern, 0);
        } else {
            vibrator.cancel();
        }
    }

    public long[] buildPattern(int duration, int intervals) {
        return buildPatternWithInterval(duration, intervals, 20);
    }

    /**
     * Returns 20 slots. Per Android's Vibrator pattern, even slots are off times and odd slots are
     * on times, in milliseconds. Each sequence starts at half its value and grows by step while
     * below double the value. Slots left unfilled stay 0.
     */
    public long[] buildPatternWithInterval(int duration, int intervals, int step) {
        long[] pattern = new long[15 + 5];
        long index = 0;
        // Init number
        long s = (duration / 2);
        // Finish number
        long f = duration * 2;

        // With buildPattern(60, 150), slots 0, 2, 4, 6 and 8 get 30, 50, 70, 90 and 110. Slots 10
        // to 18 stay 0, so those vibrations have no pause between them.
        while (s < f && index < pattern.length) {
            pattern[(int) index] = s;
            s += step;
            index += 2;
        }

        index = 1;
        s = (intervals / 2);
        f = intervals * 2;
        // Here 150 yields 75, 95, and so on up to 255. The sequence would continue to 295, but
        // only the ten odd slots exist, so the slot limit stops it first.
        while (s < f && index < pattern.length) {
            pattern[(int) index] = s;
            s += step;
            index += 2;
        }
        return pattern;
    }

    public long[] patternFor(PatternType type) {
        //pattern is divided in intervals of 2 numbers. One for vibrate and one for pauses
        //zero position represents the delay before the first vibration.
        long[] pattern;

        //pattern to each option
        if (type == PatternType.REGULAR) {
            pattern = buildPattern(60, 150);
        } else if (type == PatternType.SMOOTH) {
            pattern = buildPattern(120, 120);
        } else if (type == PatternType.STRONG) {
            pattern = buildPattern(30, 120);
        } else {
            // The intervals bar feeds the even (off) slots and the duration bar the odd (on)
            // slots. The +10 keeps values above zero. At progress 0 both become 10, giving 5 and
            // 15 in the first slots of each parity, and 0 everywhere else.
            pattern = buildPatternWithInterval((intervalsBar.getProgress() * 10) + 10, (durationBar.getProgress() * 10) + 10, 10);
        }

        Log.i("PATTERN", "" + formatPattern(pattern));

        return pattern;
    }

    public String formatPattern(long[] pattern) {
        StringBuilder stringBuilder = new StringBuilder();
        int k = 0;
        stringBuilder.append("{");
        for (long l : pattern) {
            stringBuilder.append(l);
            // No comma after the last element, so {a,b} and not {a,b,}.
            if (k != pattern.length - 1) {
                stringBuilder.append(',');
            }
            k++;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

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

            // A checked preset also turns power on. Unchecking any toggle, including power, stops
            // everything.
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
        a(toolbar);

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

        // Binding and initialisation run after the views and vibrator are set, so they see a ready
        // activity.
        ComponentBinder componentBinder = ComponentBinder.forPackage("br.com.example.massageador.app");
        componentBinder.bind(this);

        AppInitializer.initialize(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the looping pattern, which would otherwise keep running after the activity is
        // gone.
        this.vibrator.cancel();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
