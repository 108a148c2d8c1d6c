/*
 * Builds SharedPreferencesFactory objects from a Context provider. The constructor only stores the
 * provider; get pulls a Context from it at call time and hands it to newInstance, which calls the
 * constructor, so each get yields a new object.
 */
package com.galvemex.mobileapps.userinterface.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesFactory_Factory implements Factory<SharedPreferencesFactory> {
  private final Provider<Context> applicationContextProvider;

  public SharedPreferencesFactory_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferencesFactory get() {
    // The Context is read here, not at construction, so the provider's own scoping decides whether
    // instances share one Context.
    return newInstance(applicationContextProvider.get());
  }

  public static SharedPreferencesFactory_Factory create(
      javax.inject.Provider<Context> applicationContextProvider) {
    return new SharedPreferencesFactory_Factory(Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SharedPreferencesFactory_Factory create(
      Provider<Context> applicationContextProvider) {
    return new SharedPreferencesFactory_Factory(applicationContextProvider);
  }

  public static SharedPreferencesFactory newInstance(Context applicationContext) {
    return new SharedPreferencesFactory(applicationContext);
  }
}
