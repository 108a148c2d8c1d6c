/*
 * Exposes an EncryptedSharedPreferences as the plain SharedPreferences binding used for HDFinder,
 * by passing it to StorageModule.provideHDFinderEncryptedSharedPreferences. The factory stores the
 * module instance and a provider of the encrypted preferences. get resolves that provider, and the
 * static helper calls the module and rejects a null result. Consumers see only the
 * SharedPreferences type, so they read and write through whatever object the module method
 * returns.
 */
package com.galvemex.mobileapps.userinterface.di;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  /**
   * This provider is resolved on each get call; how often the encrypted store itself is created
   * depends on how the provider is scoped.
   */
  private final Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider;

  public StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory(StorageModule module,
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    this.module = module;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideHDFinderEncryptedSharedPreferences(module, encryptedSharedPreferencesProvider.get());
  }

  public static StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory create(
      StorageModule module,
      javax.inject.Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory(module, Providers.asDaggerProvider(encryptedSharedPreferencesProvider));
  }

  public static StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory create(
      StorageModule module,
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new StorageModule_ProvideHDFinderEncryptedSharedPreferencesFactory(module, encryptedSharedPreferencesProvider);
  }

  public static SharedPreferences provideHDFinderEncryptedSharedPreferences(StorageModule instance,
      EncryptedSharedPreferences encryptedSharedPreferences) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHDFinderEncryptedSharedPreferences(encryptedSharedPreferences));
  }
}
