/*
 * Exposes the ObservableBooleanState.Factory from the OptimaUserInterfaceBridgeModule singleton.
 * This factory needs no inputs, so one shared instance serves every request.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.application.util.ObservableBooleanState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptimaUserInterfaceBridgeModule_ProvidesObservableBooleanStateFactoryFactory implements Factory<ObservableBooleanState.Factory> {
  @Override
  public ObservableBooleanState.Factory get() {
    return providesObservableBooleanStateFactory();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesObservableBooleanStateFactoryFactory create(
      ) {
    // Every call returns the same factory object, since it has no per-instance state.
    return InstanceHolder.INSTANCE;
  }

  public static ObservableBooleanState.Factory providesObservableBooleanStateFactory() {
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesObservableBooleanStateFactory());
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and the JVM runs
   * that initialization once.
   */
  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesObservableBooleanStateFactoryFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesObservableBooleanStateFactoryFactory();
  }
}
