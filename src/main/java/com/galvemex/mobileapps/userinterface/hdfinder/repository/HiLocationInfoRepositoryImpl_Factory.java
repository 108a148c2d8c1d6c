/*
 * Supplies HiLocationInfoRepositoryImpl instances whose only dependency, the HD finder secure
 * storage, comes from a single provider the factory keeps; get() resolves that provider and hands
 * the result to newInstance, which calls the constructor.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository;

import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HiLocationInfoRepositoryImpl_Factory implements Factory<HiLocationInfoRepositoryImpl> {
  private final Provider<HDFinderSecureStorage> secureStorageProvider;

  public HiLocationInfoRepositoryImpl_Factory(
      Provider<HDFinderSecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public HiLocationInfoRepositoryImpl get() {
    // Each call constructs a new repository object around whatever storage the provider returns.
    return newInstance(secureStorageProvider.get());
  }

  /**
   * This overload only adapts its argument with asDaggerProvider before delegating to the
   * constructor.
   */
  public static HiLocationInfoRepositoryImpl_Factory create(
      javax.inject.Provider<HDFinderSecureStorage> secureStorageProvider) {
    return new HiLocationInfoRepositoryImpl_Factory(Providers.asDaggerProvider(secureStorageProvider));
  }

  public static HiLocationInfoRepositoryImpl_Factory create(
      Provider<HDFinderSecureStorage> secureStorageProvider) {
    return new HiLocationInfoRepositoryImpl_Factory(secureStorageProvider);
  }

  public static HiLocationInfoRepositoryImpl newInstance(HDFinderSecureStorage secureStorage) {
    return new HiLocationInfoRepositoryImpl(secureStorage);
  }
}
