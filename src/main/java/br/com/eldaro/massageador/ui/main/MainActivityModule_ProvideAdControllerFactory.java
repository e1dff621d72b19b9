/*
 * Builds AdController instances. It keeps the module and one Provider per argument of
 * provideAdController, and on each get() asks every provider for a value and passes them to the
 * module in the order activity, remote config, analytics.
 */
package br.com.eldaro.massageador.ui.main;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.util.ad.AdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAdControllerFactory implements Factory<AdController> {
  private final MainActivityModule module;

  /**
   * Each provider is queried on every get(), so whether values are shared depends on the provider
   * supplied.
   */
  private final Provider<MainActivity> activityProvider;

  private final Provider<AppFirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<AppFirebaseAnalytics> appFirebaseAnalyticsProvider;

  public MainActivityModule_ProvideAdControllerFactory(
      MainActivityModule module,
      Provider<MainActivity> activityProvider,
      Provider<AppFirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AppFirebaseAnalytics> appFirebaseAnalyticsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.appFirebaseAnalyticsProvider = appFirebaseAnalyticsProvider;
  }

  @Override
  public AdController get() {
    // A null AdController from the module throws NullPointerException with this message. Nothing
    // is cached, so every call builds a new controller.
    return Preconditions.checkNotNull(
        module.provideAdController(
            activityProvider.get(),
            firebaseRemoteConfigProvider.get(),
            appFirebaseAnalyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that takes the same arguments as the constructor.
   */
  public static Factory<AdController> create(
      MainActivityModule module,
      Provider<MainActivity> activityProvider,
      Provider<AppFirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<AppFirebaseAnalytics> appFirebaseAnalyticsProvider) {
    return new MainActivityModule_ProvideAdControllerFactory(
        module, activityProvider, firebaseRemoteConfigProvider, appFirebaseAnalyticsProvider);
  }
}
