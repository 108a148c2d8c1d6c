/*
 * Builds HearingDeviceStatusViewModel objects from six dependencies: connection and alignment
 * services, a logger, an analytics dispatcher, a dialog provider and a monitoring manager. The
 * create overloads keep the six providers, converting javax.inject providers with
 * Providers.asDaggerProvider. get resolves them and forwards them to newInstance, which runs the
 * constructor. newInstance can also be used on its own when the dependencies are already in hand.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus;

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.HDAlignmentService;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HearingDeviceStatusViewModel_Factory implements Factory<HearingDeviceStatusViewModel> {
  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<HDAlignmentService> hdAlignmentServiceProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Holds a provider of HearingDevicesDialogProvider, and the field name drops the usual Provider
   * suffix, so calling get here returns the dialog provider object itself.
   */
  private final Provider<HearingDevicesDialogProvider> hearingDevicesDialogProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  /**
   * Keeps the providers unresolved and unchecked; nothing is obtained until get runs, and a null
   * provider only fails there with a NullPointerException.
   */
  public HearingDeviceStatusViewModel_Factory(Provider<ConnectionService> connectionServiceProvider,
      Provider<HDAlignmentService> hdAlignmentServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<HearingDevicesDialogProvider> hearingDevicesDialogProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.connectionServiceProvider = connectionServiceProvider;
    this.hdAlignmentServiceProvider = hdAlignmentServiceProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.hearingDevicesDialogProvider = hearingDevicesDialogProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  @Override
  public HearingDeviceStatusViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried from the connection
    // service through to the monitoring manager. An exception from one stops the rest, and no view
    // model is built. Each call returns a newly constructed view model.
    return newInstance(connectionServiceProvider.get(), hdAlignmentServiceProvider.get(), platformLoggerProvider.get(), analyticsDispatcherProvider.get(), hearingDevicesDialogProvider.get(), monitoringManagerProvider.get());
  }

  public static HearingDeviceStatusViewModel_Factory create(
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<HDAlignmentService> hdAlignmentServiceProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      javax.inject.Provider<HearingDevicesDialogProvider> hearingDevicesDialogProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    // Each javax.inject provider is wrapped so that both create overloads yield a factory holding
    // only dagger.internal providers.
    return new HearingDeviceStatusViewModel_Factory(Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(hdAlignmentServiceProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(hearingDevicesDialogProvider), Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static HearingDeviceStatusViewModel_Factory create(
      Provider<ConnectionService> connectionServiceProvider,
      Provider<HDAlignmentService> hdAlignmentServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<HearingDevicesDialogProvider> hearingDevicesDialogProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new HearingDeviceStatusViewModel_Factory(connectionServiceProvider, hdAlignmentServiceProvider, platformLoggerProvider, analyticsDispatcherProvider, hearingDevicesDialogProvider, monitoringManagerProvider);
  }

  public static HearingDeviceStatusViewModel newInstance(ConnectionService connectionService,
      HDAlignmentService hdAlignmentService, PlatformLogger platformLogger,
      AnalyticsDispatcher analyticsDispatcher,
      HearingDevicesDialogProvider hearingDevicesDialogProvider,
      MonitoringManager monitoringManager) {
    // Parameter order follows the HearingDeviceStatusViewModel constructor, and get passes its
    // resolved values in that same order, so a change to the constructor must be mirrored in both
    // places.
    return new HearingDeviceStatusViewModel(connectionService, hdAlignmentService, platformLogger, analyticsDispatcher, hearingDevicesDialogProvider, monitoringManager);
  }
}
