/*
 * Supplies the CustomizationManager that
 * OptimaUserInterfaceBridgeModule.provideCustomizationManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.CustomizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a CustomizationManager through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideCustomizationManagerFactory implements Factory<CustomizationManager> {
  @Override
  public CustomizationManager get() {
    // The module is asked again on each call, so whether callers share one CustomizationManager
    // depends on the module's method, not this factory.
    return provideCustomizationManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideCustomizationManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static CustomizationManager provideCustomizationManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideCustomizationManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideCustomizationManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideCustomizationManagerFactory();
  }
}
