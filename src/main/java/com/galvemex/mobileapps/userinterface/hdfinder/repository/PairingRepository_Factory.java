/*
 * Produces PairingRepository objects that receive a pairing manager together with a Kotlin
 * CoroutineScope, both resolved from providers. The scope comes from the dependency graph rather
 * than being created in the factory, so its lifetime and dispatcher are whatever the graph binds
 * for CoroutineScope.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository;

import com.galvemex.mobileapps.application.pairing.PairingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class PairingRepository_Factory implements Factory<PairingRepository> {
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PairingRepository_Factory(Provider<PairingManager> pairingManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PairingRepository get() {
    // Both providers are resolved on every call, so each repository gets whatever scope instance
    // the provider returns at that moment.
    return newInstance(pairingManagerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Adapts javax.inject providers to dagger.internal.Provider before storing them.
   */
  public static PairingRepository_Factory create(
      javax.inject.Provider<PairingManager> pairingManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new PairingRepository_Factory(Providers.asDaggerProvider(pairingManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static PairingRepository_Factory create(Provider<PairingManager> pairingManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PairingRepository_Factory(pairingManagerProvider, coroutineScopeProvider);
  }

  public static PairingRepository newInstance(PairingManager pairingManager,
      CoroutineScope coroutineScope) {
    return new PairingRepository(pairingManager, coroutineScope);
  }
}
