/*
 * Supplies app-wide singletons: a Context derived from the bound Application and the shared
 * scheduler provider. It also pulls in DataManagerModule's bindings.
 */
package br.com.eldaro.massageador.injection.app;

import android.app.Application;
import android.content.Context;

import br.com.eldaro.massageador.repository.DataManagerModule;
import br.com.eldaro.massageador.util.schedulers.BaseSchedulerProvider;
import br.com.eldaro.massageador.util.schedulers.SchedulerProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {DataManagerModule.class})
class AppModule {
    @Provides
    @Singleton
    Context provideContext(Application application) {
        // Hands out the application context rather than the Application object itself.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }
}
