/*
 * Supplies the AppRatingManager that OptimaUserInterfaceBridgeModule.provideAppRatingManager
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.common.AppRatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an AppRatingManager through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideAppRatingManagerFactory implements Factory<AppRatingManager> {
  @Override
  public AppRatingManager get() {
    // The module is asked again on each call, so whether callers share one AppRatingManager
    // depends on the module's method.
    return provideAppRatingManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideAppRatingManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AppRatingManager provideAppRatingManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideAppRatingManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideAppRatingManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideAppRatingManagerFactory();
  }
}
