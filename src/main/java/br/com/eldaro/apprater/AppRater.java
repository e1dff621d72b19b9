/*
 * Counts launches in a private preferences file and asks the user to rate the app once five
 * launches have been counted and three days have passed since the first recorded one. Each launch
 * stores the new count and first-launch time before both limits are checked. The dialog's buttons
 * then either set a flag that stops all further counting, or remove both values so the cycle
 * starts over; confirming also opens the store page for the package given to create.
 */
package br.com.eldaro.apprater;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import java.util.concurrent.TimeUnit;

/**
 * Rate prompt: counts launches and, once the app has been launched often enough over enough days,
 * asks the user to rate it on the store.
 */
public class AppRater {

    /**
     * Both limits must hold at once: five launches on day one still wait until day three, and
     * every launch after that checks again.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    private static final String PREFERENCES = "apprater";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String FIRST_LAUNCH = "date_first_launch";
    private static final String DONT_SHOW_AGAIN = "dont_show_again";

    @NonNull
    private final String packageName;

    private AppRater(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public static AppRater create(@NonNull String packageName) {
        return new AppRater(packageName);
    }

    /**
     * Counts this launch and shows the prompt once both thresholds are reached.
     */
    public void appLaunched(@NonNull Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Once the flag is set, launches are no longer counted or stored.
        if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }

        long launchCount = preferences.getLong(LAUNCH_COUNT, 0) + 1;
        long firstLaunch = preferences.getLong(FIRST_LAUNCH, 0);
        // 0 means no first launch is stored, as on a fresh install or after Remind later removed
        // the key.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        preferences.edit().putLong(LAUNCH_COUNT, launchCount).putLong(FIRST_LAUNCH, firstLaunch).apply();

        // A dialog closed without pressing a button leaves the stored values as they are, so the
        // next launch asks again.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + TimeUnit.DAYS.toMillis(DAYS_UNTIL_PROMPT)) {
            showRateDialog(activity, preferences);
        }
    }

    private void showRateDialog(@NonNull final Activity activity, @NonNull final SharedPreferences preferences) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_rater_plugin_title)
                .setView(R.layout.dialog_rate)
                .setPositiveButton(R.string.app_rater_plugin_confirm_button, (dialog, which) -> {
                    // The flag is written before leaving for the store, so the prompt stays off
                    // even if no store app opens.
                    preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    openStore(activity);
                })
                .setNeutralButton(R.string.app_rater_plugin_remind_later, (dialog, which) ->
                        preferences.edit().remove(LAUNCH_COUNT).remove(FIRST_LAUNCH).apply())
                .setNegativeButton(R.string.app_rater_plugin_no_thanks, (dialog, which) ->
                        preferences.edit().putBoolean(DONT_SHOW_AGAIN, true).apply())
                .show();
    }

    private void openStore(@NonNull Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignored) {
            // No store on this device.
        }
    }
}
