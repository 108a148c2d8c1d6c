/*
 * Supplies the EmulationDatasetService that
 * OptimaUserInterfaceBridgeModule.providesEmulationDatasetService resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.EmulationDatasetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an EmulationDatasetService through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesEmulationDatasetServiceFactory implements Factory<EmulationDatasetService> {
  @Override
  public EmulationDatasetService get() {
    // The module is asked again on each call, so whether callers share one EmulationDatasetService
    // depends on the module's method, not this factory.
    return providesEmulationDatasetService();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesEmulationDatasetServiceFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static EmulationDatasetService providesEmulationDatasetService() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesEmulationDatasetService());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesEmulationDatasetServiceFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesEmulationDatasetServiceFactory();
  }
}
