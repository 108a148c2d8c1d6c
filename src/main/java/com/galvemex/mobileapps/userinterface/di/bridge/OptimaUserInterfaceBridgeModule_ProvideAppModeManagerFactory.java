/*
 * Supplies the AppModeManager that OptimaUserInterfaceBridgeModule.provideAppModeManager resolves
 * through BridgeModuleMediator. With no dependencies, the factory itself is a single stateless
 * instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.appmode.AppModeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an AppModeManager through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideAppModeManagerFactory implements Factory<AppModeManager> {
  @Override
  public AppModeManager get() {
    // The module is asked again on each call, so whether callers share one AppModeManager depends
    // on the module's method.
    return provideAppModeManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideAppModeManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AppModeManager provideAppModeManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideAppModeManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideAppModeManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideAppModeManagerFactory();
  }
}
