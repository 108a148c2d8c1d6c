/*
 * Builds HDFinderSecureStorage from an EncryptedSharedPreferences instance and a Moshi instance,
 * both resolved through providers at each get() call. The address and HI location-info repository
 * factories take this storage type as a dependency, so it sits beneath them in the object graph;
 * the actual construction is delegated to newInstance.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.storage;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDFinderSecureStorage_Factory implements Factory<HDFinderSecureStorage> {
  private final Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public HDFinderSecureStorage_Factory(
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HDFinderSecureStorage get() {
    // The encrypted preferences are fetched before Moshi, so a failure from the preferences
    // provider stops construction before Moshi is ever requested.
    return newInstance(encryptedSharedPreferencesProvider.get(), moshiProvider.get());
  }

  public static HDFinderSecureStorage_Factory create(
      javax.inject.Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    return new HDFinderSecureStorage_Factory(Providers.asDaggerProvider(encryptedSharedPreferencesProvider), Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping, and stores them for later get()
   * calls.
   */
  public static HDFinderSecureStorage_Factory create(
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    return new HDFinderSecureStorage_Factory(encryptedSharedPreferencesProvider, moshiProvider);
  }

  public static HDFinderSecureStorage newInstance(
      EncryptedSharedPreferences encryptedSharedPreferences, Moshi moshi) {
    return new HDFinderSecureStorage(encryptedSharedPreferences, moshi);
  }
}
