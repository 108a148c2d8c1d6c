/*
 * Supplies the LocationServicesManager that
 * OptimaUserInterfaceBridgeModule.providesLocationServiceManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.platformabstraction.LocationServicesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a LocationServicesManager through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesLocationServiceManagerFactory implements Factory<LocationServicesManager> {
  @Override
  public LocationServicesManager get() {
    // The module is asked again on each call, so whether callers share one LocationServicesManager
    // depends on the module's method, not this factory.
    return providesLocationServiceManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesLocationServiceManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static LocationServicesManager providesLocationServiceManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesLocationServiceManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesLocationServiceManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesLocationServiceManagerFactory();
  }
}
