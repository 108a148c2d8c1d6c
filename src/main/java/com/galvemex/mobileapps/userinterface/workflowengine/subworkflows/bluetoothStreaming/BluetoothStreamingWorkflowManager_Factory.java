/*
 * Builds BluetoothStreamingWorkflowManager objects for Dagger by keeping one provider for each
 * constructor argument. A caller gets the factory from either create overload. Each later get()
 * then pulls a screen controller and a pairing workflow manager from those providers and hands
 * them to newInstance, which runs the constructor. The providers are fixed when the factory is
 * built and are shared by every get() call.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming;

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingWorkflowManager_Factory
    implements Factory<BluetoothStreamingWorkflowManager> {
  private final Provider<WorkflowScreenControllable> screenControllerProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  public BluetoothStreamingWorkflowManager_Factory(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    this.screenControllerProvider = screenControllerProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
  }

  /**
   * Every call builds a new manager, but whether two managers share the same arguments depends
   * only on what the providers return. Java evaluates arguments left to right, so the screen
   * controller is requested before the pairing workflow manager.
   */
  @Override
  public BluetoothStreamingWorkflowManager get() {
    return newInstance(screenControllerProvider.get(), pairingWorkflowManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the constructor only ever
   * stores the dagger.internal.Provider type.
   */
  public static BluetoothStreamingWorkflowManager_Factory create(
      javax.inject.Provider<WorkflowScreenControllable> screenControllerProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    return new BluetoothStreamingWorkflowManager_Factory(Providers.asDaggerProvider(screenControllerProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider));
  }

  public static BluetoothStreamingWorkflowManager_Factory create(
      Provider<WorkflowScreenControllable> screenControllerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider) {
    return new BluetoothStreamingWorkflowManager_Factory(screenControllerProvider, pairingWorkflowManagerProvider);
  }

  public static BluetoothStreamingWorkflowManager newInstance(
      WorkflowScreenControllable screenController, PairingWorkflowManager pairingWorkflowManager) {
    return new BluetoothStreamingWorkflowManager(screenController, pairingWorkflowManager);
  }
}
