/*
 * Fills SplashActivity's two injected fields from Dagger providers: injectMembers delegates to
 * injectFields, which asks each provider for one value and assigns it
 * through the static setters.
 */
package br.com.eldaro.massageador.ui.splash;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    private Provider<BaseSchedulerProvider> schedulerProviderProvider;
    private Provider<AppFirebaseAnalytics> analyticsProvider;

    public SplashActivity_MembersInjector(Provider<BaseSchedulerProvider> schedulerProviderProvider,
                                          Provider<AppFirebaseAnalytics> analyticsProvider) {
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectFields(instance);
    }

    public void injectFields(SplashActivity instance) {
        // Must happen before SplashActivity.onCreate builds its timer chain, which dereferences
        // schedulerProvider.
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectSchedulerProvider(SplashActivity instance, BaseSchedulerProvider schedulerProvider) {
        // Assigns directly, which works because the field is package-private and this class shares
        // SplashActivity's package.
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectAnalytics(SplashActivity instance, AppFirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
