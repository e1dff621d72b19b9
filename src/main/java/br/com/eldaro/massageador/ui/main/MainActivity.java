/*
 * Drives the phone's vibrator from three preset toggles, a power toggle and two seek bars. On
 * create it binds views, registers itself on both bars and builds a VibratorController from the
 * system vibrator. Dragging a bar switches to custom mode: presets off, power on, and vibration
 * from both bars' values. Clicking a toggle clears the bars, then either starts a pattern or, if
 * that toggle went off, stops everything. Starting and destroying the activity both stop
 * vibration.
 */
package br.com.eldaro.massageador.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import br.com.eldaro.apprater.AppRater;
import br.com.eldaro.massageador.app.R;
import br.com.eldaro.massageador.ui.base.BaseActivity;
import br.com.eldaro.massageador.util.ad.AdController;
import br.com.eldaro.vibrator.core.PatternType;
import br.com.eldaro.vibrator.core.VibratorController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Package-private so MainActivity_MembersInjector can assign it directly. BaseActivity's
     * injection sets it before onCreate reaches loadAd.
     */
    @Inject
    AdController adController;

    @BindView(R.id.app_toolbar)
    Toolbar appToolbar;

    @BindView(R.id.powerButton)
    ToggleButton powerButton;

    @BindView(R.id.tbSmooth)
    ToggleButton tbSmooth;

    @BindView(R.id.tbStrong)
    ToggleButton tbStrong;

    @BindView(R.id.tbRegular)
    ToggleButton tbRegular;

    @BindView(R.id.sbIntervals)
    SeekBar sbIntervals;

    @BindView(R.id.sbDuration)
    SeekBar sbDuration;

    private VibratorController vibratorController;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.app_toolbar));

        sbIntervals.setOnSeekBarChangeListener(this);
        sbDuration.setOnSeekBarChangeListener(this);

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibratorController = new VibratorController(vibrator);

        adController.loadAd();

        AppRater.create("br.com.example.massageador.app").appLaunched(this);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {


        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the foreground starts from everything off with both bars at 0, and
        // no vibration.
        resetControls();
        vibratorController.stop();
    }

    @Override
    protected void onDestroy() {
        vibratorController.stop();
        // unbind clears the bound view fields, so nothing may touch them after this.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Resets made in code change nothing else.
        if (!fromUser) return;
        // setChecked does not fire the click handler, so clearing the presets here starts no other
        // pattern.
        tbSmooth.setChecked(false);
        tbRegular.setChecked(false);
        tbStrong.setChecked(false);
        powerButton.setChecked(true);

        // Reads both bars, not just the one that moved. For example, intervals at 5 and duration
        // at 0 give vibrate(5, 0).
        vibratorController.vibrate(sbIntervals.getProgress(), sbDuration.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // ignore
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // ignore
    }

    @OnClick({R.id.powerButton, R.id.tbSmooth, R.id.tbRegular, R.id.tbStrong})
    public void onClick(View v) {

        if (v instanceof ToggleButton) {
            ToggleButton button = (ToggleButton) v;
            // Setting progress from code calls onProgressChanged with fromUser false, which
            // returns early, so this reset starts no vibration.
            resetSeekBars();

            // The toggle has already flipped when the click is delivered, so isChecked is its new
            // state: checked means turning on, and unchecked means the user turned it off.
            if (button.isChecked()) {
                powerButton.setChecked(true);
            } else {
                // Turning off any toggle, power or preset, shuts everything down.
                tbSmooth.setChecked(false);
                tbStrong.setChecked(false);
                tbRegular.setChecked(false);
                powerButton.setChecked(false);
                vibratorController.stop();
            }

            if (button.isChecked()) {
                switch (button.getId()) {
                    case R.id.powerButton:
                        // resetSeekBars ran above, so both reads here give 0.
                        int interval = sbIntervals.getProgress();
                        int duration = sbDuration.getProgress();

                        vibratorController.vibrate(interval, duration);
                        break;

                    case R.id.tbStrong:
                        // Presets are kept mutually exclusive by hand: the clicked one stays on
                        // and the other two are cleared.
                        tbSmooth.setChecked(false);
                        tbRegular.setChecked(false);

                        vibratorController.vibrate(PatternType.STRONG);
                        break;

                    case R.id.tbSmooth:
                        tbRegular.setChecked(false);
                        tbStrong.setChecked(false);

                        vibratorController.vibrate(PatternType.SMOOTH);
                        break;

                    case R.id.tbRegular:
                        tbSmooth.setChecked(false);
                        tbStrong.setChecked(false);

                        vibratorController.vibrate(PatternType.REGULAR);

                        break;
                }
            }
        }
    }

    /**
     * Sets every toggle off and both bars to 0 but does not touch the vibrator; onStart stops it
     * separately.
     */
    public void resetControls() {
        tbSmooth.setChecked(false);
        tbStrong.setChecked(false);
        tbRegular.setChecked(false);
        powerButton.setChecked(false);
        resetSeekBars();
    }

    public void resetSeekBars() {
        sbDuration.setProgress(0);
        sbIntervals.setProgress(0);
    }
}
