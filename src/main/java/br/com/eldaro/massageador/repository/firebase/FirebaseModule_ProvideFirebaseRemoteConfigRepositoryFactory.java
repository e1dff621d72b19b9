/*
 * Hands out AppFirebaseRemoteConfig by calling
 * FirebaseModule.provideFirebaseRemoteConfigRepository on each get(), with no other inputs.
 */
package br.com.eldaro.massageador.repository.firebase;

import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigRepositoryFactory implements Factory<AppFirebaseRemoteConfig> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseRemoteConfigRepositoryFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public AppFirebaseRemoteConfig get() {
    // Nothing is cached here, so every get() builds a new wrapper. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfigRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppFirebaseRemoteConfig> create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseRemoteConfigRepositoryFactory(module);
  }
}
