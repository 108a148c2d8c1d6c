/*
 * Supplies the BluetoothAdapterWorkflowManager that
 * OptimaUserInterfaceBridgeModule.providesBluetoothAdapterWorkflowManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a BluetoothAdapterWorkflowManager through the static method,
 * which rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesBluetoothAdapterWorkflowManagerFactory implements Factory<BluetoothAdapterWorkflowManager> {
  @Override
  public BluetoothAdapterWorkflowManager get() {
    // The module is asked again on each call, so whether callers share one
    // BluetoothAdapterWorkflowManager depends on the module's method, not on this factory.
    return providesBluetoothAdapterWorkflowManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesBluetoothAdapterWorkflowManagerFactory create() {
    // Every call returns the same object, which the JVM builds once, the first time InstanceHolder
    // is touched.
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothAdapterWorkflowManager providesBluetoothAdapterWorkflowManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesBluetoothAdapterWorkflowManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesBluetoothAdapterWorkflowManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesBluetoothAdapterWorkflowManagerFactory();
  }
}
