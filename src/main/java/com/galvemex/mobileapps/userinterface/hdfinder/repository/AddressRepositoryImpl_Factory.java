/*
 * Builds AddressRepositoryImpl instances from five dependencies: an API call manager, a web
 * configurator, the HI location-info repository, the HD finder secure storage and a Moshi
 * instance. A factory is made once through one of the create overloads, which keep the providers.
 * Each later get() pulls one value from every provider and passes them in fixed order to
 * newInstance, which calls the constructor.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository;

import com.galvemex.hdfinder.repository.HiLocationInfoRepository;
import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  /**
   * Providers are held instead of values, so each get() asks them again; whether that yields a
   * shared or a new dependency is decided by the provider, not here.
   */
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  private final Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider;

  private final Provider<HDFinderSecureStorage> secureStorageProvider;

  private final Provider<Moshi> moshiProvider;

  public AddressRepositoryImpl_Factory(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider,
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<HDFinderSecureStorage> secureStorageProvider, Provider<Moshi> moshiProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.hiLocationInfoRepositoryProvider = hiLocationInfoRepositoryProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the order of the
    // constructor's parameters; a provider that throws stops the build before the constructor
    // runs.
    return newInstance(apiCallManagerProvider.get(), webConfiguratorProvider.get(), hiLocationInfoRepositoryProvider.get(), secureStorageProvider.get(), moshiProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor receives the dagger.internal.Provider type it declares.
   */
  public static AddressRepositoryImpl_Factory create(
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      javax.inject.Provider<HDFinderSecureStorage> secureStorageProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    return new AddressRepositoryImpl_Factory(Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(hiLocationInfoRepositoryProvider), Providers.asDaggerProvider(secureStorageProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static AddressRepositoryImpl_Factory create(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider,
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<HDFinderSecureStorage> secureStorageProvider, Provider<Moshi> moshiProvider) {
    return new AddressRepositoryImpl_Factory(apiCallManagerProvider, webConfiguratorProvider, hiLocationInfoRepositoryProvider, secureStorageProvider, moshiProvider);
  }

  /**
   * Static route to the constructor that needs no providers, for a caller that already holds all
   * five dependencies.
   */
  public static AddressRepositoryImpl newInstance(APICallManager apiCallManager,
      WebConfigurator webConfigurator, HiLocationInfoRepository hiLocationInfoRepository,
      HDFinderSecureStorage secureStorage, Moshi moshi) {
    return new AddressRepositoryImpl(apiCallManager, webConfigurator, hiLocationInfoRepository, secureStorage, moshi);
  }
}
