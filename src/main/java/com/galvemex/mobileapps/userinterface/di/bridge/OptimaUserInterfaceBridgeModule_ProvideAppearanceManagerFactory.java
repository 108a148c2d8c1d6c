/*
 * Supplies the AppearanceManager that OptimaUserInterfaceBridgeModule.provideAppearanceManager
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an AppearanceManager through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideAppearanceManagerFactory implements Factory<AppearanceManager> {
  @Override
  public AppearanceManager get() {
    // The module is asked again on each call, so whether callers share one AppearanceManager
    // depends on the module's method, not here.
    return provideAppearanceManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideAppearanceManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AppearanceManager provideAppearanceManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideAppearanceManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideAppearanceManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideAppearanceManagerFactory();
  }
}
