/*
 * Supplies the DatalakeLogHandler that OptimaUserInterfaceBridgeModule.provideDatalakeLogHandler
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.analytics.DatalakeLogHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a DatalakeLogHandler through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideDatalakeLogHandlerFactory implements Factory<DatalakeLogHandler> {
  @Override
  public DatalakeLogHandler get() {
    // The module is asked again on each call, so whether callers share one handler depends on the
    // module's method.
    return provideDatalakeLogHandler();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideDatalakeLogHandlerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static DatalakeLogHandler provideDatalakeLogHandler() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideDatalakeLogHandler());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideDatalakeLogHandlerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideDatalakeLogHandlerFactory();
  }
}
