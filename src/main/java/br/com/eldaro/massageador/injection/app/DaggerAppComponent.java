/*
 * Builds and holds the app-wide object graph. The Builder requires an Application and creates
 * default modules. initialize wires the providers and wraps the app-wide ones in DoubleCheck, so
 * each is created once on first get and then shared. inject fills ApplicationController with fresh
 * service and activity dispatchers plus the shared remote config. The activity dispatcher maps the
 * MainActivity and SplashActivity classes to providers of per-activity subcomponent builders. Each
 * subcomponent injects its activity from the shared providers, and MainActivity's subcomponent
 * also creates an ad controller scoped to itself.
 */
package br.com.eldaro.massageador.injection.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import br.com.eldaro.massageador.app.ApplicationController;
import br.com.eldaro.massageador.app.ApplicationController_MembersInjector;
import br.com.eldaro.massageador.repository.firebase.FirebaseModule;
import br.com.eldaro.massageador.repository.firebase.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import br.com.eldaro.massageador.repository.firebase.FirebaseModule_ProvideFirebaseRemoteConfigRepositoryFactory;
import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.ui.main.MainActivity;
import br.com.eldaro.massageador.ui.main.MainActivityModule;
import br.com.eldaro.massageador.ui.main.MainActivityModule_ProvideAdControllerFactory;
import br.com.eldaro.massageador.ui.main.MainActivity_MembersInjector;
import br.com.eldaro.massageador.ui.splash.SplashActivity;
import br.com.eldaro.massageador.ui.splash.SplashActivity_MembersInjector;
import br.com.eldaro.massageador.util.ad.AdController;
import br.com.eldaro.massageador.util.schedulers.BaseSchedulerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * The app-scoped providers are DoubleCheck wrappers assigned once in initialize, so every
     * injection and subcomponent sees the same instance of each.
     */
    private Provider<AppFirebaseAnalytics> appFirebaseAnalyticsProvider;
    private Provider<AppFirebaseRemoteConfig> appFirebaseRemoteConfigProvider;
    private Provider<Application> applicationProvider;
    private Provider<BaseSchedulerProvider> baseSchedulerProviderProvider;
    private Provider<Context> contextProvider;
    /**
     * Builder providers are not cached: each get returns a new builder, so every activity
     * injection gets its own subcomponent.
     */
    private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

    @Override
    public void inject(ApplicationController app) {
        injectApplicationController(app);
    }

    /**
     * The constructor is private, so the component is obtained only through builder().build().
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * With an empty map, no service class has an injector factory, and a fresh dispatcher is built
     * on each call.
     */
    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // Capacity 2 matches the two activity entries. The raw Provider casts widen the builder
        // providers to the factory type the map holds, which fits because the builders extend
        // AndroidInjector.Builder, itself an AndroidInjector.Factory.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2).put(MainActivity.class, (Provider) this.mainActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) this.splashActivitySubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Order matters where one provider is built from another: applicationProvider must exist
     * before contextProvider, and contextProvider before appFirebaseAnalyticsProvider. No module
     * method runs here, because DoubleCheck defers each call to the first get.
     */
    private void initialize(final Builder builder) {
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.appFirebaseRemoteConfigProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseRemoteConfigRepositoryFactory.create(builder.firebaseModule));
        // Wraps the Application given to the builder so every get returns that same object.
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, this.applicationProvider));
        this.appFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAnalyticsFactory.create(builder.firebaseModule, this.contextProvider));
        this.baseSchedulerProviderProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(builder.appModule));
    }

    private ApplicationController injectApplicationController(ApplicationController instance) {
        // The two dispatchers are built new each time inject runs, while the remote config comes
        // from the shared cached provider.
        ApplicationController_MembersInjector.injectServiceInjector(instance, serviceInjector());
        ApplicationController_MembersInjector.injectActivityInjector(instance, activityInjector());
        ApplicationController_MembersInjector.injectRemoteConfig(instance, this.appFirebaseRemoteConfigProvider.get());
        return instance;
    }

    private final class SplashActivitySubcomponentBuilder extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
        private SplashActivity splashActivity;

        @Override
        public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
            // Building without seedInstance throws IllegalStateException naming the activity
            // class, and seedInstance itself rejects null.
            if (this.splashActivity != null) {
                return new SplashActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            this.splashActivity = Preconditions.checkNotNull(instance);
        }
    }

    private final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Reads the parent component's cached providers, so every SplashActivity gets the same
         * scheduler provider and analytics objects.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectSchedulerProvider(instance, DaggerAppComponent.this.baseSchedulerProviderProvider.get());
            SplashActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.appFirebaseAnalyticsProvider.get());
            return instance;
        }
    }

    private final class MainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity mainActivity;
        private MainActivityModule mainActivityModule;

        @Override
        public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
            // Unlike a missing activity, a missing MainActivityModule is not an error: a default
            // one is created.
            if (this.mainActivityModule == null) {
                this.mainActivityModule = new MainActivityModule();
            }
            if (this.mainActivity != null) {
                return new MainActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.mainActivity = Preconditions.checkNotNull(instance);
        }
    }

    private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
        private Provider<AdController> adControllerProvider;
        private Provider<MainActivity> mainActivityProvider;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(MainActivitySubcomponentBuilder builder) {
            // The seeded activity becomes a provider so the ad controller factory can take it
            // alongside the parent's remote config and analytics providers.
            this.mainActivityProvider = InstanceFactory.create(builder.mainActivity);
            // DoubleCheck here caches per subcomponent, giving one AdController for each
            // MainActivity injection rather than one for the whole app.
            this.adControllerProvider = DoubleCheck.provider(MainActivityModule_ProvideAdControllerFactory.create(builder.mainActivityModule, this.mainActivityProvider, DaggerAppComponent.this.appFirebaseRemoteConfigProvider, DaggerAppComponent.this.appFirebaseAnalyticsProvider));
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            // Repeated inject calls on the same subcomponent reuse the cached controller.
            MainActivity_MembersInjector.setAdController(instance, this.adControllerProvider.get());
            return instance;
        }
    }

    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private Application application;
        private FirebaseModule firebaseModule;

        @Override
        public AppComponent build() {
            // Default modules are created when none was supplied. Only the Application is
            // required, and a missing one throws IllegalStateException with the class name.
            if (this.firebaseModule == null) {
                this.firebaseModule = new FirebaseModule();
            }
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.application != null) {
                return new DaggerAppComponent(this);
            }
            throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
        }

        @Override
        public AppComponent.Builder application(Application application) {
            // Delegates to setApplication, which rejects null at once and returns this builder for
            // chaining.
            return setApplication(application);
        }

        public Builder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
