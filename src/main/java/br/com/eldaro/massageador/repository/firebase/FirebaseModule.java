/*
 * Provides the two Firebase wrappers to Dagger as singletons: remote config is built with no
 * arguments, and analytics is built from the Context that the graph supplies.
 */
package br.com.eldaro.massageador.repository.firebase;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class FirebaseModule {

    @Provides
    @Singleton
    @NonNull
    public AppFirebaseRemoteConfig provideFirebaseRemoteConfigRepository() {
        return new AppFirebaseRemoteConfig();
    }

    @Singleton
    @Provides
    @NonNull
    public AppFirebaseAnalytics provideFirebaseAnalytics(@NonNull Context context) {
        return new AppFirebaseAnalytics(context);
    }

}
