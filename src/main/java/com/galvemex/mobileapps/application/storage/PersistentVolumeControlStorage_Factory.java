/*
 * Builds PersistentVolumeControlStorage objects for dagger injection: get draws an
 * ObservableBooleanState.Factory from the stored provider and passes it to newInstance, so every
 * call constructs a new storage object.
 */
package com.galvemex.mobileapps.application.storage;

import com.galvemex.mobileapps.application.util.ObservableBooleanState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersistentVolumeControlStorage_Factory implements Factory<PersistentVolumeControlStorage> {
  private final Provider<ObservableBooleanState.Factory> stateFactoryProvider;

  public PersistentVolumeControlStorage_Factory(Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public PersistentVolumeControlStorage get() {
    // Nothing is cached here, so each get builds a fresh storage; whether the state factory it
    // receives is shared depends on the provider.
    return newInstance(stateFactoryProvider.get());
  }

  /**
   * Overload for javax.inject providers: asDaggerProvider adapts the argument to the
   * dagger.internal.Provider type the constructor stores.
   */
  public static PersistentVolumeControlStorage_Factory create(javax.inject.Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    return new PersistentVolumeControlStorage_Factory(Providers.asDaggerProvider(stateFactoryProvider));
  }

  public static PersistentVolumeControlStorage_Factory create(Provider<ObservableBooleanState.Factory> stateFactoryProvider) {
    return new PersistentVolumeControlStorage_Factory(stateFactoryProvider);
  }

  /**
   * Static, so code that already holds a state factory can build the storage without a provider.
   */
  public static PersistentVolumeControlStorage newInstance(ObservableBooleanState.Factory stateFactory) {
    return new PersistentVolumeControlStorage(stateFactory);
  }
}
