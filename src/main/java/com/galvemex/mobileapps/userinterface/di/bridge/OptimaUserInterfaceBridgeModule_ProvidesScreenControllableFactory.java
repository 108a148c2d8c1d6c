/*
 * Supplies the WorkflowScreenControllable that
 * OptimaUserInterfaceBridgeModule.providesScreenControllable resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a WorkflowScreenControllable through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesScreenControllableFactory implements Factory<WorkflowScreenControllable> {
  @Override
  public WorkflowScreenControllable get() {
    // The module is asked again on each call, so whether callers share one
    // WorkflowScreenControllable depends on the module's method, not this factory.
    return providesScreenControllable();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesScreenControllableFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WorkflowScreenControllable providesScreenControllable() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesScreenControllable());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesScreenControllableFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesScreenControllableFactory();
  }
}
