/*
 * Supplies an Android LocationManager by calling ApplicationModule.provideLocationManager with a
 * Context. The factory keeps the module instance and a Context provider. get resolves the Context
 * and passes both to the static helper, which rejects a null result.
 */
package com.galvemex.mobileapps.userinterface.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // The Context is requested again on every call.
    return provideLocationManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationManagerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideLocationManager(ApplicationModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null LocationManager from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
