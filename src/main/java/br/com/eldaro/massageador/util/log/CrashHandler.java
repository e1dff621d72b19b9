package br.com.eldaro.massageador.util.log;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import timber.log.Timber;

/**
 * The app's log: a Timber tree writing to android.util.Log, and an uncaught-exception handler that
 * logs the crash before handing it to the handler that was there before.
 */
public class CrashHandler {

    /**
     * @param debug true logs every level; false only warnings and errors
     */
    public static void init(@NonNull Context context, final boolean debug) {
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                return debug || priority >= Log.WARN;
            }
        });

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Timber.e(throwable, "Uncaught exception in %s (%s)", thread.getName(), context.getPackageName());
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
