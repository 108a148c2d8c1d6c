/*
 * Supplies the BluetoothAdapterWorkflowServiceAsync that RequiredInterfaceBridgeModule resolves through the container, with a null
 * check on what that module returns.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BluetoothAdapterWorkflowServiceAsync from RequiredInterfaceBridgeModule. The factory
 * holds nothing, so create() always hands back the same instance, and each get() fetches the
 * service from the module again instead of holding on to an earlier one.
 */
public final class RequiredInterfaceBridgeModule_ProvideBluetoothAdapterWorkflowServiceAsyncFactory implements Factory<BluetoothAdapterWorkflowServiceAsync> {
  @Override
  public BluetoothAdapterWorkflowServiceAsync get() {
    return provideBluetoothAdapterWorkflowServiceAsync();
  }

  public static RequiredInterfaceBridgeModule_ProvideBluetoothAdapterWorkflowServiceAsyncFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null from the module with a NullPointerException, so the graph only receives a real
   * service.
   */
  public static BluetoothAdapterWorkflowServiceAsync provideBluetoothAdapterWorkflowServiceAsync() {
    return Preconditions.checkNotNullFromProvides(RequiredInterfaceBridgeModule.INSTANCE.provideBluetoothAdapterWorkflowServiceAsync());
  }

  /**
   * INSTANCE is built once, the first time create() causes this holder class to initialise.
   */
  private static final class InstanceHolder {
    static final RequiredInterfaceBridgeModule_ProvideBluetoothAdapterWorkflowServiceAsyncFactory INSTANCE = new RequiredInterfaceBridgeModule_ProvideBluetoothAdapterWorkflowServiceAsyncFactory();
  }
}
