/*
 * Fills two fields of an existing StayConnectedService instead of constructing it, so the service
 * object must be created before injectMembers is called. The injector takes one value from each
 * provider and assigns it directly to the service's monitoringManager and hdFinderManager fields.
 */
package com.galvemex.mobileapps.userinterface;

import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.services.ServiceType;
import com.galvemex.mobileapps.application.services.ServiceTypeValue;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StayConnectedService_MembersInjector implements MembersInjector<StayConnectedService> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<HDFinderManager> hdFinderManagerProvider;

  public StayConnectedService_MembersInjector(Provider<MonitoringManager> monitoringManagerProvider,
      Provider<HDFinderManager> hdFinderManagerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.hdFinderManagerProvider = hdFinderManagerProvider;
  }

  /**
   * Builds an injector from Dagger providers without changing them.
   */
  public static MembersInjector<StayConnectedService> create(
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<HDFinderManager> hdFinderManagerProvider) {
    return new StayConnectedService_MembersInjector(monitoringManagerProvider, hdFinderManagerProvider);
  }

  public static MembersInjector<StayConnectedService> create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider so they fit the stored
    // field types.
    return new StayConnectedService_MembersInjector(Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(hdFinderManagerProvider));
  }

  @Override
  public void injectMembers(StayConnectedService instance) {
    // The monitoring manager is fetched and assigned before the HD finder manager, and each call
    // overwrites any value the field already held.
    injectMonitoringManager(instance, monitoringManagerProvider.get());
    injectHdFinderManager(instance, hdFinderManagerProvider.get());
  }

  /**
   * The ServiceType annotation with value Real sits on this setter. The MonitoringManager it
   * assigns is still whatever the caller supplies.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.StayConnectedService.monitoringManager")
  @ServiceType(
      type = ServiceTypeValue.Real
  )
  public static void injectMonitoringManager(StayConnectedService instance,
      MonitoringManager monitoringManager) {
    instance.monitoringManager = monitoringManager;
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.StayConnectedService.hdFinderManager")
  public static void injectHdFinderManager(StayConnectedService instance,
      HDFinderManager hdFinderManager) {
    instance.hdFinderManager = hdFinderManager;
  }
}
