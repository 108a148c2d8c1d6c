/*
 * Builds ObservableNullableBooleanState objects from a KeyValueStore taken from the provider and a
 * state key the caller supplies at call time. It does not implement dagger's Factory, because get
 * needs that runtime argument.
 */
package com.galvemex.mobileapps.application.util;

import com.galvemex.mobileapps.platformabstraction.KeyValueStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ObservableNullableBooleanState_Factory {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public ObservableNullableBooleanState_Factory(Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Each call fetches the store again and binds it to the given key; the key is passed on
   * unchecked, so a null or repeated key reaches the state object as it is.
   */
  public ObservableNullableBooleanState get(String stateKey) {
    return newInstance(keyValueStoreProvider.get(), stateKey);
  }

  public static ObservableNullableBooleanState_Factory create(javax.inject.Provider<KeyValueStore> keyValueStoreProvider) {
    return new ObservableNullableBooleanState_Factory(Providers.asDaggerProvider(keyValueStoreProvider));
  }

  public static ObservableNullableBooleanState_Factory create(Provider<KeyValueStore> keyValueStoreProvider) {
    return new ObservableNullableBooleanState_Factory(keyValueStoreProvider);
  }

  public static ObservableNullableBooleanState newInstance(KeyValueStore keyValueStore,
      String stateKey) {
    return new ObservableNullableBooleanState(keyValueStore, stateKey);
  }
}
