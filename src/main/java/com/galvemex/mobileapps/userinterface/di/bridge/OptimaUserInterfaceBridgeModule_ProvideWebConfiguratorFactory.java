/*
 * Supplies the WebConfigurator that OptimaUserInterfaceBridgeModule.provideWebConfigurator
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.patientinsights.WebConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a WebConfigurator through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideWebConfiguratorFactory implements Factory<WebConfigurator> {
  @Override
  public WebConfigurator get() {
    // The module is asked again on each call, so whether callers share one WebConfigurator depends
    // on the module's method.
    return provideWebConfigurator();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideWebConfiguratorFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WebConfigurator provideWebConfigurator() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideWebConfigurator());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideWebConfiguratorFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideWebConfiguratorFactory();
  }
}
