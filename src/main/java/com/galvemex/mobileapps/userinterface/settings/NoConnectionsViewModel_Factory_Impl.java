/*
 * Adapts NoConnectionsViewModel_Factory to the NoConnectionsViewModel.Factory interface, so
 * callers create view models by passing only placeholderFilter. create(Integer) delegates straight
 * to the wrapped factory's get.
 */
package com.galvemex.mobileapps.userinterface.settings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionsViewModel_Factory_Impl implements NoConnectionsViewModel.Factory {
  private final NoConnectionsViewModel_Factory delegateFactory;

  NoConnectionsViewModel_Factory_Impl(NoConnectionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NoConnectionsViewModel create(Integer placeholderFilter) {
    return delegateFactory.get(placeholderFilter);
  }

  public static Provider<NoConnectionsViewModel.Factory> create(
      NoConnectionsViewModel_Factory delegateFactory) {
    // Both static helpers wrap one new adapter in an InstanceFactory, so every get() on the
    // returned provider yields that same adapter. They differ only in the provider type returned.
    return InstanceFactory.create(new NoConnectionsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NoConnectionsViewModel.Factory> createFactoryProvider(
      NoConnectionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NoConnectionsViewModel_Factory_Impl(delegateFactory));
  }
}
