/*
 * Supplies the DiscoveryWorkflowServiceAsync that RequiredInterfaceBridgeModule resolves through the container, with a null
 * check on what that module returns.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Discovery in this factory's name matches the provides method, but the type it hands out is
 * DiscoveryWorkflowServiceAsync. A single stateless instance serves everyone, and get() delegates
 * to the module on each call.
 */
public final class RequiredInterfaceBridgeModule_ProvideDiscoveryServiceFactory implements Factory<DiscoveryWorkflowServiceAsync> {
  @Override
  public DiscoveryWorkflowServiceAsync get() {
    return provideDiscoveryService();
  }

  public static RequiredInterfaceBridgeModule_ProvideDiscoveryServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module's provider ends in a NullPointerException instead of an injected null.
   */
  public static DiscoveryWorkflowServiceAsync provideDiscoveryService() {
    return Preconditions.checkNotNullFromProvides(RequiredInterfaceBridgeModule.INSTANCE.provideDiscoveryService());
  }

  /**
   * The JVM creates INSTANCE lazily, on the first use of create().
   */
  private static final class InstanceHolder {
    static final RequiredInterfaceBridgeModule_ProvideDiscoveryServiceFactory INSTANCE = new RequiredInterfaceBridgeModule_ProvideDiscoveryServiceFactory();
  }
}
