/*
 * Builds AuthorizationApi instances for Dagger dependency injection from seven providers, one per
 * constructor argument. A factory is made through either create overload, which stores the
 * providers; each later get() call pulls one value from every provider and hands them to
 * newInstance, which calls the AuthorizationApi constructor directly. The factory keeps no
 * instance of its own, so every get() yields a new AuthorizationApi, and whether the dependencies
 * are shared depends only on what the providers return.
 */
package com.galvemex.mobileapps.patientinsights.auth;

import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider references set at construction, so one factory can be reused from
 * several places without its own state changing.
 */
public final class AuthorizationApi_Factory implements Factory<AuthorizationApi> {
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebSecretConfigurator> webSecretConfiguratorProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EncryptedKeyValueStore> encryptedKeyValueStoreProvider;

  /**
   * Supplies the RatingsStore passed to AuthorizationApi as its fifth argument.
   */
  private final Provider<RatingsStore> ratingsDatabaseStoreProvider;

  private final Provider<PairingManager> realPairingManagerProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  /**
   * The constructor does not check for null; a null provider shows up only as a
   * NullPointerException when get() dereferences it.
   */
  public AuthorizationApi_Factory(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EncryptedKeyValueStore> encryptedKeyValueStoreProvider,
      Provider<RatingsStore> ratingsDatabaseStoreProvider,
      Provider<PairingManager> realPairingManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webSecretConfiguratorProvider = webSecretConfiguratorProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.encryptedKeyValueStoreProvider = encryptedKeyValueStoreProvider;
    this.ratingsDatabaseStoreProvider = ratingsDatabaseStoreProvider;
    this.realPairingManagerProvider = realPairingManagerProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
  }

  @Override
  public AuthorizationApi get() {
    return newInstance(
        apiCallManagerProvider.get(),
        webSecretConfiguratorProvider.get(),
        configurationManagerProvider.get(),
        encryptedKeyValueStoreProvider.get(),
        ratingsDatabaseStoreProvider.get(),
        realPairingManagerProvider.get(),
        webConfiguratorProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields always have the dagger.internal.Provider type.
   */
  public static AuthorizationApi_Factory create(
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<EncryptedKeyValueStore> encryptedKeyValueStoreProvider,
      javax.inject.Provider<RatingsStore> ratingsDatabaseStoreProvider,
      javax.inject.Provider<PairingManager> realPairingManagerProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider) {
    return new AuthorizationApi_Factory(
        Providers.asDaggerProvider(apiCallManagerProvider),
        Providers.asDaggerProvider(webSecretConfiguratorProvider),
        Providers.asDaggerProvider(configurationManagerProvider),
        Providers.asDaggerProvider(encryptedKeyValueStoreProvider),
        Providers.asDaggerProvider(ratingsDatabaseStoreProvider),
        Providers.asDaggerProvider(realPairingManagerProvider),
        Providers.asDaggerProvider(webConfiguratorProvider));
  }

  /**
   * Stores the given dagger.internal providers as they are, with no wrapping.
   */
  public static AuthorizationApi_Factory create(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EncryptedKeyValueStore> encryptedKeyValueStoreProvider,
      Provider<RatingsStore> ratingsDatabaseStoreProvider,
      Provider<PairingManager> realPairingManagerProvider,
      Provider<WebConfigurator> webConfiguratorProvider) {
    return new AuthorizationApi_Factory(
        apiCallManagerProvider,
        webSecretConfiguratorProvider,
        configurationManagerProvider,
        encryptedKeyValueStoreProvider,
        ratingsDatabaseStoreProvider,
        realPairingManagerProvider,
        webConfiguratorProvider);
  }

  /**
   * Builds an AuthorizationApi from ready values without any provider, for callers that already
   * hold the dependencies; parameter order matches the AuthorizationApi constructor.
   */
  public static AuthorizationApi newInstance(APICallManager apiCallManager,
      WebSecretConfigurator webSecretConfigurator, ConfigurationManager configurationManager,
      EncryptedKeyValueStore encryptedKeyValueStore, RatingsStore ratingsDatabaseStore,
      PairingManager realPairingManager, WebConfigurator webConfigurator) {
    // Each argument goes straight to the constructor, so AuthorizationApi alone decides how the
    // encrypted store, pairing manager and other parts are used.
    return new AuthorizationApi(
        apiCallManager,
        webSecretConfigurator,
        configurationManager,
        encryptedKeyValueStore,
        ratingsDatabaseStore,
        realPairingManager,
        webConfigurator);
  }
}
