/*
 * Builds FittingIdentifierHashSource objects for Dagger from providers of a RemoteControlManager,
 * a PairingService and a MonitoringManager. The three providers are fixed at construction, either
 * as given or wrapped from javax.inject providers. Each call to get queries them in that order and
 * passes the results to newInstance, which invokes the constructor. The factory holds no other
 * state and caches no result, so each get returns a separate object.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FittingIdentifierHashSource_Factory implements Factory<FittingIdentifierHashSource> {
  // First argument on each get, fetched before the pairing and monitoring providers.
  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<PairingService> pairingServiceProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  public FittingIdentifierHashSource_Factory(
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  @Override
  public FittingIdentifierHashSource get() {
    // A failure in any provider stops the call before later providers are queried or the object is
    // created.
    return newInstance(remoteControlManagerProvider.get(), pairingServiceProvider.get(), monitoringManagerProvider.get());
  }

  // Overload for javax.inject providers. Each is wrapped with Providers.asDaggerProvider so both
  // overloads end up with the same field types.
  public static FittingIdentifierHashSource_Factory create(
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<PairingService> pairingServiceProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    return new FittingIdentifierHashSource_Factory(Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(pairingServiceProvider), Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static FittingIdentifierHashSource_Factory create(
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new FittingIdentifierHashSource_Factory(remoteControlManagerProvider, pairingServiceProvider, monitoringManagerProvider);
  }

  // Constructs the hash source directly from ready dependencies. get also delegates here, so any
  // change to the constructor's parameters is reflected in one place.
  public static FittingIdentifierHashSource newInstance(
      RemoteControlManager remoteControlManager, PairingService pairingService,
      MonitoringManager monitoringManager) {
    return new FittingIdentifierHashSource(remoteControlManager, pairingService, monitoringManager);
  }
}
