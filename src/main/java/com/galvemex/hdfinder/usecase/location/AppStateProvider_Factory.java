/*
 * Supplies AppStateProvider instances for dependency injection, handing each one the
 * LifecycleOwner provider itself rather than a resolved owner, so the owner is only looked up when
 * AppStateProvider asks for it; GetIsAppInForegroundFlowUseCase_Factory consumes what this factory
 * yields.
 */
package com.galvemex.hdfinder.usecase.location;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppStateProvider_Factory implements Factory<AppStateProvider> {
  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public AppStateProvider_Factory(Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public AppStateProvider get() {
    // Passes the provider, not provider.get(); this compiles because the dagger Provider is also a
    // javax.inject.Provider, which newInstance takes.
    return newInstance(processLifecycleOwnerProvider);
  }

  public static AppStateProvider_Factory create(
      javax.inject.Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new AppStateProvider_Factory(Providers.asDaggerProvider(processLifecycleOwnerProvider));
  }

  public static AppStateProvider_Factory create(
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new AppStateProvider_Factory(processLifecycleOwnerProvider);
  }

  public static AppStateProvider newInstance(
      javax.inject.Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new AppStateProvider(processLifecycleOwnerProvider);
  }
}
