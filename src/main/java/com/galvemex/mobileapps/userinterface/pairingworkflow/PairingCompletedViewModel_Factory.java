/*
 * Builds PairingCompletedViewModel instances from a connection service, the pairing workflow
 * manager and the background service manager. get resolves the three providers in constructor
 * order and passes the results through newInstance to the constructor, so each call returns a new
 * view model. The create overloads differ only in whether the incoming providers still need
 * wrapping with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingCompletedViewModel_Factory implements Factory<PairingCompletedViewModel> {
  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<BackgroundServiceManager> backgroundServiceManagerProvider;

  public PairingCompletedViewModel_Factory(Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    this.connectionServiceProvider = connectionServiceProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.backgroundServiceManagerProvider = backgroundServiceManagerProvider;
  }

  @Override
  public PairingCompletedViewModel get() {
    // An exception from any provider ends the call before the constructor runs, and the providers
    // after it are then not queried.
    return newInstance(connectionServiceProvider.get(), pairingWorkflowManagerProvider.get(), backgroundServiceManagerProvider.get());
  }

  public static PairingCompletedViewModel_Factory create(
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    // Each javax.inject provider is adapted once, here, so later get calls go straight through the
    // stored Dagger providers.
    return new PairingCompletedViewModel_Factory(Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(backgroundServiceManagerProvider));
  }

  public static PairingCompletedViewModel_Factory create(
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    // Stores the given Dagger providers as they are, with no wrapping.
    return new PairingCompletedViewModel_Factory(connectionServiceProvider, pairingWorkflowManagerProvider, backgroundServiceManagerProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already resolved; the
   * arguments are forwarded unchecked.
   */
  public static PairingCompletedViewModel newInstance(ConnectionService connectionService,
      PairingWorkflowManager pairingWorkflowManager,
      BackgroundServiceManager backgroundServiceManager) {
    return new PairingCompletedViewModel(connectionService, pairingWorkflowManager, backgroundServiceManager);
  }
}
