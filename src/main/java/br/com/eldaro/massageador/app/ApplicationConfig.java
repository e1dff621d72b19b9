package br.com.eldaro.massageador.app;

import android.support.b.e;
import android.support.v7.a.w;

public class ApplicationConfig extends e {
    @Override
    public void onCreate() {
        // Superclass setup runs first so the flag call below applies to an initialised
        // application.
        super.onCreate();

        w.a(true);
    }
}
