/*
 * Declares the app-wide singleton graph. The builder must receive the Application before build,
 * and inject fills ApplicationController's fields from the listed modules, including the Android
 * injection maps.
 */
package br.com.eldaro.massageador.injection.app;

import android.app.Application;

import br.com.eldaro.massageador.app.ApplicationController;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilder.class})
public interface AppComponent {

    @Component.Builder
    public interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(ApplicationController app);
}
