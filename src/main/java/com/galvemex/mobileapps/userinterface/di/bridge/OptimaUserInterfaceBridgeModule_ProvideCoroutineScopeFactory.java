/*
 * Supplies the CoroutineScopeProvider that OptimaUserInterfaceBridgeModule.provideCoroutineScope
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a CoroutineScopeProvider through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScopeProvider> {
  @Override
  public CoroutineScopeProvider get() {
    // The module is asked again on each call, so whether callers share one provider depends on the
    // module's method.
    return provideCoroutineScope();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideCoroutineScopeFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScopeProvider provideCoroutineScope() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideCoroutineScopeFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideCoroutineScopeFactory();
  }
}
