/*
 * Constructs SecureEMonitoringStorage around an EncryptedSharedPreferences pulled from its
 * provider at each get() call. No module method is involved: newInstance calls the constructor
 * directly and does no null check on the argument.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.data.local;

import androidx.security.crypto.EncryptedSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SecureEMonitoringStorage_Factory implements Factory<SecureEMonitoringStorage> {
  private final Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider;

  public SecureEMonitoringStorage_Factory(
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public SecureEMonitoringStorage get() {
    // A new storage object is built per call; whether the preferences instance is shared depends
    // on the provider passed in.
    return newInstance(encryptedSharedPreferencesProvider.get());
  }

  public static SecureEMonitoringStorage_Factory create(
      javax.inject.Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    // Adapts a javax.inject provider to the dagger provider type stored in the field.
    return new SecureEMonitoringStorage_Factory(Providers.asDaggerProvider(encryptedSharedPreferencesProvider));
  }

  public static SecureEMonitoringStorage_Factory create(
      Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new SecureEMonitoringStorage_Factory(encryptedSharedPreferencesProvider);
  }

  public static SecureEMonitoringStorage newInstance(
      EncryptedSharedPreferences encryptedSharedPreferences) {
    return new SecureEMonitoringStorage(encryptedSharedPreferences);
  }
}
