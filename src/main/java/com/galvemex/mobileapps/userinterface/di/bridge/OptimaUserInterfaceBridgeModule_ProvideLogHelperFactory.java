/*
 * Supplies the RemoteControlValueUpdateLogHelper that
 * OptimaUserInterfaceBridgeModule.provideLogHelper resolves through BridgeModuleMediator. With no
 * dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a RemoteControlValueUpdateLogHelper through the static method,
 * which rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideLogHelperFactory implements Factory<RemoteControlValueUpdateLogHelper> {
  @Override
  public RemoteControlValueUpdateLogHelper get() {
    // The module is asked again on each call, so whether callers share one helper depends on the
    // module's method.
    return provideLogHelper();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideLogHelperFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteControlValueUpdateLogHelper provideLogHelper() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideLogHelper());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideLogHelperFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideLogHelperFactory();
  }
}
