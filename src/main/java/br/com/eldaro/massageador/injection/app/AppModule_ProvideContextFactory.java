/*
 * Wraps AppModule.provideContext as a provider. Each get asks applicationProvider for the
 * Application, passes it to the module, and throws a NullPointerException with the given message
 * if the result is null. Caching the result into one instance is left to whatever wraps this
 * factory, such as DoubleCheck in DaggerAppComponent.
 */
package br.com.eldaro.massageador.injection.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;
    private final AppModule module;

    @Override
    public Context get() {
        return Preconditions.checkNotNull(this.module.provideContext(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static Factory<Context> create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideContextFactory(module, applicationProvider);
    }
}
