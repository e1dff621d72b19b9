/*
 * Registers SplashActivity for injection. The bound injector factory is the subcomponent's
 * builder, so asking for SplashActivity's factory yields a builder. That builder is seeded with
 * the activity and builds a subcomponent whose inject fills that activity's fields.
 */
package br.com.eldaro.massageador.injection.app;

import android.app.Activity;

import br.com.eldaro.massageador.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
    private ActivityBuilder_BindSplashActivity() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
