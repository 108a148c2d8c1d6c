/*
 * Supplies PairingWorkflowManager objects to Dagger from nine providers, one for each dependency
 * the manager takes: screen control, discovery, application state, the workflow service, the
 * Bluetooth adapter service, logging, connections, activity management and the pairing service. A
 * create overload builds the factory, and each get() then resolves all nine providers and forwards
 * the values to newInstance, which runs the constructor. No manager is kept between calls. The
 * positional lists in the constructor, get(), both create overloads and newInstance must stay
 * aligned; each parameter here has a distinct type, so a misaligned list fails to compile rather
 * than silently swapping values.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync;
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingWorkflowManager_Factory
    implements Factory<PairingWorkflowManager> {
  /**
   * Each field is a provider rather than a value, so lookups are deferred to get() and repeated on
   * every call.
   */
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<DiscoveryWorkflowServiceAsync> discoveryWorkflowServiceAsyncProvider;

  private final Provider<ApplicationStateProvider> applicationStateProvider;

  private final Provider<WorkflowService> workflowServiceProvider;

  private final Provider<BluetoothAdapterWorkflowServiceAsync> bluetoothAdapterServiceAsyncProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Whether several managers share one PairingService depends only on what this provider returns,
   * since get() asks it afresh each time.
   */
  private final Provider<PairingService> pairingServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the factory does not
   * touch any of the services.
   */
  public PairingWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<DiscoveryWorkflowServiceAsync> discoveryWorkflowServiceAsyncProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<BluetoothAdapterWorkflowServiceAsync> bluetoothAdapterServiceAsyncProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<PairingService> pairingServiceProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.discoveryWorkflowServiceAsyncProvider = discoveryWorkflowServiceAsyncProvider;
    this.applicationStateProvider = applicationStateProvider;
    this.workflowServiceProvider = workflowServiceProvider;
    this.bluetoothAdapterServiceAsyncProvider = bluetoothAdapterServiceAsyncProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.pairingServiceProvider = pairingServiceProvider;
  }

  /**
   * Calls get() on all nine providers in the order of newInstance's parameters and builds a new
   * manager from the results; if any provider throws, no manager is built.
   */
  @Override
  public PairingWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), discoveryWorkflowServiceAsyncProvider.get(), applicationStateProvider.get(), workflowServiceProvider.get(), bluetoothAdapterServiceAsyncProvider.get(), platformLoggerProvider.get(), connectionServiceProvider.get(), activityManagerProvider.get(), pairingServiceProvider.get());
  }

  /**
   * For callers holding javax.inject providers: each is wrapped by Providers.asDaggerProvider
   * before reaching the constructor, so the stored fields share one provider type.
   */
  public static PairingWorkflowManager_Factory create(javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider, javax.inject.Provider<DiscoveryWorkflowServiceAsync> discoveryWorkflowServiceAsyncProvider, javax.inject.Provider<ApplicationStateProvider> applicationStateProvider, javax.inject.Provider<WorkflowService> workflowServiceProvider, javax.inject.Provider<BluetoothAdapterWorkflowServiceAsync> bluetoothAdapterServiceAsyncProvider, javax.inject.Provider<PlatformLogger> platformLoggerProvider, javax.inject.Provider<ConnectionService> connectionServiceProvider, javax.inject.Provider<ActivityManager> activityManagerProvider, javax.inject.Provider<PairingService> pairingServiceProvider) {
    return new PairingWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), 
            Providers.asDaggerProvider(discoveryWorkflowServiceAsyncProvider), Providers.asDaggerProvider(applicationStateProvider), Providers.asDaggerProvider(workflowServiceProvider), Providers.asDaggerProvider(bluetoothAdapterServiceAsyncProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(pairingServiceProvider));
  }

  /**
   * Dagger providers go straight into the constructor without wrapping.
   */
  public static PairingWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<DiscoveryWorkflowServiceAsync> discoveryWorkflowServiceAsyncProvider,
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<WorkflowService> workflowServiceProvider,
      Provider<BluetoothAdapterWorkflowServiceAsync> bluetoothAdapterServiceAsyncProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<PairingService> pairingServiceProvider) {
    return new PairingWorkflowManager_Factory(screenControllerProvider, discoveryWorkflowServiceAsyncProvider, applicationStateProvider, workflowServiceProvider, bluetoothAdapterServiceAsyncProvider, platformLoggerProvider, connectionServiceProvider, activityManagerProvider, pairingServiceProvider);
  }

  /**
   * Constructs the manager directly from resolved values, without providers, for callers that
   * already have every dependency in hand.
   */
  public static PairingWorkflowManager newInstance(
      WorkflowScreenControllable screenController,
      DiscoveryWorkflowServiceAsync discoveryWorkflowServiceAsync,
      ApplicationStateProvider applicationStateProvider, WorkflowService workflowService,
      BluetoothAdapterWorkflowServiceAsync bluetoothAdapterServiceAsync,
      PlatformLogger platformLogger, ConnectionService connectionService,
      ActivityManager activityManager, PairingService pairingService) {
    return new PairingWorkflowManager(screenController, discoveryWorkflowServiceAsync, applicationStateProvider, workflowService, bluetoothAdapterServiceAsync, platformLogger, connectionService, activityManager, pairingService);
  }
}
