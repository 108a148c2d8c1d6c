/*
 * Creates IdStore objects for a suffix the caller chooses, pairing each suffix with the
 * KeyValueStore obtained from the held provider.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.platformabstraction.KeyValueStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IdStore_Factory {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public IdStore_Factory(Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Every call returns a new IdStore, even when the same suffix is passed twice. No store is
   * cached here, and the suffix is passed through without checks.
   */
  public IdStore get(String suffix) {
    return newInstance(suffix, keyValueStoreProvider.get());
  }

  public static IdStore_Factory create(javax.inject.Provider<KeyValueStore> keyValueStoreProvider) {
    return new IdStore_Factory(Providers.asDaggerProvider(keyValueStoreProvider));
  }

  public static IdStore_Factory create(Provider<KeyValueStore> keyValueStoreProvider) {
    return new IdStore_Factory(keyValueStoreProvider);
  }

  public static IdStore newInstance(String suffix, KeyValueStore keyValueStore) {
    return new IdStore(suffix, keyValueStore);
  }
}
