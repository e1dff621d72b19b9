/*
 * Application subclass that extends MultiDexApplication and lets AppCompat load vector drawables
 * from resources at startup.
 */
package br.com.eldaro.massageador.app;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

public class ApplicationConfig extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
