/*
 * Wraps AppModule.provideSchedulerProvider as a provider. Every get calls the module again and
 * throws if it returns null, and create simply builds a new factory bound to the given module.
 */
package br.com.eldaro.massageador.injection.app;

import br.com.eldaro.massageador.util.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
    private final AppModule module;

    @Override
    public BaseSchedulerProvider get() {
        return Preconditions.checkNotNull(this.module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppModule_ProvideSchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<BaseSchedulerProvider> create(AppModule module) {
        return new AppModule_ProvideSchedulerProviderFactory(module);
    }
}
