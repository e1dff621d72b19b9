package br.com.eldaro.vibrator.core;

import android.os.Vibrator;
import android.support.annotation.NonNull;

/**
 * Plays the massager's patterns on the device vibrator; each pattern loops until stop().
 */
public class VibratorController {

    @NonNull
    private final Vibrator vibrator;

    public VibratorController(@NonNull Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Plays a preset; NONE plays the custom pattern with both bars at 0.
     */
    public void vibrate(PatternType type) {
        vibrate(patternFor(type, 0, 0));
    }

    /**
     * Plays the custom pattern for the progress of the intervals and duration bars.
     */
    public void vibrate(int interval, int duration) {
        vibrate(patternFor(PatternType.NONE, interval, duration));
    }

    public void stop() {
        vibrator.cancel();
    }

    private void vibrate(long[] pattern) {
        //play pattern in a infinite loop
        vibrator.vibrate(pattern, 0);
    }

    public static long[] patternFor(PatternType type, int intervals, int duration) {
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
            pattern = buildPatternWithInterval((intervals * 10) + 10, (duration * 10) + 10, 10);
        }
        return pattern;
    }

    public static long[] buildPattern(int intervals, int duration) {
        return buildPatternWithInterval(intervals, duration, 20);
    }

    /**
     * Returns 20 slots. Per Android's Vibrator pattern, even slots are off times and odd slots are
     * on times, in milliseconds. Each sequence starts at half its value and grows by step while
     * below double the value. Slots left unfilled stay 0.
     */
    public static long[] buildPatternWithInterval(int intervals, int duration, int step) {
        long[] pattern = new long[20];
        int index = 0;
        // Init number
        long value = (intervals / 2);
        // Finish number
        long limit = intervals * 2;

        // With buildPattern(60, 150), slots 0, 2, 4, 6 and 8 get 30, 50, 70, 90 and 110. Slots 10
        // to 18 stay 0, so those vibrations have no pause between them.
        while (value < limit && index < pattern.length) {
            pattern[index] = value;
            value += step;
            index += 2;
        }

        index = 1;
        value = (duration / 2);
        limit = duration * 2;
        // Here 150 yields 75, 95, and so on up to 255. The sequence would continue to 295, but
        // only the ten odd slots exist, so the slot limit stops it first.
        while (value < limit && index < pattern.length) {
            pattern[index] = value;
            value += step;
            index += 2;
        }
        return pattern;
    }
}
