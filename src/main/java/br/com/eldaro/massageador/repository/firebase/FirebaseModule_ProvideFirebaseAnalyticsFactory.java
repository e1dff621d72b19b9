/*
 * Wraps FirebaseModule.provideFirebaseAnalytics as a Factory: each get() asks the Context provider
 * for a Context, passes it to the module, and rejects a null result.
 */
package br.com.eldaro.massageador.repository.firebase;

import android.content.Context;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Factory<AppFirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(
      FirebaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppFirebaseAnalytics get() {
    // This factory does no caching, so each get() calls the module again. A null from the module
    // throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppFirebaseAnalytics> create(
      FirebaseModule module, Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }
}
