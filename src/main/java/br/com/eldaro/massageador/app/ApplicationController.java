/*
 * Sets up the app process at startup: onCreate installs crash handling, builds the dependency
 * graph and injects this object's fields, initializes Firebase, fetches remote config, starts push
 * setup and routes otherwise unhandled RxJava errors to the log. activityInjector hands the
 * injected dispatcher to callers that need to inject activities.
 */
package br.com.eldaro.massageador.app;

import android.app.Activity;
import android.app.Service;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import br.com.eldaro.massageador.injection.app.DaggerAppComponent;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.util.log.CrashHandler;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import timber.log.Timber;

public class ApplicationController extends MultiDexApplication implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    AppFirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.init(this, false);
        DaggerAppComponent.builder().application(this).build().inject(this);
        FirebaseApp.initializeApp(getApplicationContext());
        this.remoteConfig.fetchAndActivate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            try {
                // Any Throwable from this SDK's startup is swallowed, so app launch goes on
                // without push setup.
                OneSignal.startInit(this).init();
            } catch (Throwable ignored) {
            }
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and lower, AppCompat is told to load vector drawables from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        // Send otherwise unhandled Rx errors to the log
        RxJavaPlugins.setErrorHandler(Timber::e);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return this.activityInjector;
    }
}
