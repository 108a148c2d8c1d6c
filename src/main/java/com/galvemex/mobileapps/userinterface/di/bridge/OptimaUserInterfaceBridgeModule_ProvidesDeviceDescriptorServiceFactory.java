/*
 * Supplies the DeviceDescriptorService that
 * OptimaUserInterfaceBridgeModule.providesDeviceDescriptorService resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a DeviceDescriptorService through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesDeviceDescriptorServiceFactory implements Factory<DeviceDescriptorService> {
  @Override
  public DeviceDescriptorService get() {
    // The module is asked again on each call, so whether callers share one DeviceDescriptorService
    // depends on the module's method, not this factory.
    return providesDeviceDescriptorService();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesDeviceDescriptorServiceFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDescriptorService providesDeviceDescriptorService() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesDeviceDescriptorService());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesDeviceDescriptorServiceFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesDeviceDescriptorServiceFactory();
  }
}
