/*
 * Fills the three injected fields of ApplicationController from providers. injectMembers delegates
 * to injectFields, which takes one value from each provider in a fixed order (service injector,
 * activity injector, remote config) and writes it through a static setter. The static setters also
 * let a component assign fields directly without holding providers, as DaggerAppComponent does.
 */
package br.com.eldaro.massageador.app;

import android.app.Activity;
import android.app.Service;

import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplicationController_MembersInjector implements MembersInjector<ApplicationController> {
    private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private Provider<AppFirebaseRemoteConfig> remoteConfigProvider;
    private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    public ApplicationController_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                                 Provider<AppFirebaseRemoteConfig> remoteConfigProvider,
                                                 Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
    }

    @Override
    public void injectMembers(ApplicationController applicationController) {
        injectFields(applicationController);
    }

    /**
     * Each provider's get() runs on every injection, so whether instances are shared depends on
     * the provider passed in; a caching provider hands back the same remote config each time.
     */
    public void injectFields(ApplicationController instance) {
        injectServiceInjector(instance, this.serviceInjectorProvider.get());
        injectActivityInjector(instance, this.activityInjectorProvider.get());
        injectRemoteConfig(instance, this.remoteConfigProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the same
     * package as ApplicationController.
     */
    public static void injectServiceInjector(ApplicationController instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void injectActivityInjector(ApplicationController instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectRemoteConfig(ApplicationController instance, AppFirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
