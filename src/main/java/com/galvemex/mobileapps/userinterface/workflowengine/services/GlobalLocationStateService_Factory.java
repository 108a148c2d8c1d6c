/*
 * Builds GlobalLocationStateService instances from an Android Context provider: create stores the
 * provider, get resolves the Context, and newInstance calls the constructor.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GlobalLocationStateService_Factory implements Factory<GlobalLocationStateService> {
  private final Provider<Context> contextProvider;

  public GlobalLocationStateService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalLocationStateService get() {
    // A new service is built on every call and the Context is looked up each time, so which
    // Context it receives depends entirely on the provider.
    return newInstance(contextProvider.get());
  }

  public static GlobalLocationStateService_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new GlobalLocationStateService_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GlobalLocationStateService_Factory create(Provider<Context> contextProvider) {
    return new GlobalLocationStateService_Factory(contextProvider);
  }

  public static GlobalLocationStateService newInstance(Context context) {
    return new GlobalLocationStateService(context);
  }
}
