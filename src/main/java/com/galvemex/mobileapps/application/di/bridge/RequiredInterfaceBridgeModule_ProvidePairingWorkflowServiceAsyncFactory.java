/*
 * Supplies the PairingWorkflowServiceAsync that RequiredInterfaceBridgeModule resolves through the container, with a null
 * check on what that module returns.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides PairingWorkflowServiceAsync from RequiredInterfaceBridgeModule. create() returns one
 * shared stateless instance, and each get() is a new request to the module, so any single instance
 * or caching of the service is decided by the module.
 */
public final class RequiredInterfaceBridgeModule_ProvidePairingWorkflowServiceAsyncFactory implements Factory<PairingWorkflowServiceAsync> {
  @Override
  public PairingWorkflowServiceAsync get() {
    return providePairingWorkflowServiceAsync();
  }

  public static RequiredInterfaceBridgeModule_ProvidePairingWorkflowServiceAsyncFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides passes a non-null result through and throws a NullPointerException on
   * null.
   */
  public static PairingWorkflowServiceAsync providePairingWorkflowServiceAsync() {
    return Preconditions.checkNotNullFromProvides(RequiredInterfaceBridgeModule.INSTANCE.providePairingWorkflowServiceAsync());
  }

  /**
   * Initialised once, lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final RequiredInterfaceBridgeModule_ProvidePairingWorkflowServiceAsyncFactory INSTANCE = new RequiredInterfaceBridgeModule_ProvidePairingWorkflowServiceAsyncFactory();
  }
}
