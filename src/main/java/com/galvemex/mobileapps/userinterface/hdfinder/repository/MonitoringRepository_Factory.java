/*
 * Creates MonitoringRepository objects from a monitoring manager and a pairing manager, each taken
 * from its own provider. The create overloads build the factory, get() resolves both providers in
 * constructor order, and newInstance performs the construction, so a direct caller can skip
 * providers entirely.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.pairing.PairingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MonitoringRepository_Factory implements Factory<MonitoringRepository> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public MonitoringRepository_Factory(Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public MonitoringRepository get() {
    // The monitoring manager is fetched before the pairing manager because arguments evaluate left
    // to right; reordering the constructor's parameters would require reordering these calls too.
    return newInstance(monitoringManagerProvider.get(), pairingManagerProvider.get());
  }

  public static MonitoringRepository_Factory create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider) {
    return new MonitoringRepository_Factory(Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(pairingManagerProvider));
  }

  public static MonitoringRepository_Factory create(
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new MonitoringRepository_Factory(monitoringManagerProvider, pairingManagerProvider);
  }

  /**
   * Takes ready values, so no provider lookup happens here.
   */
  public static MonitoringRepository newInstance(MonitoringManager monitoringManager,
      PairingManager pairingManager) {
    return new MonitoringRepository(monitoringManager, pairingManager);
  }
}
