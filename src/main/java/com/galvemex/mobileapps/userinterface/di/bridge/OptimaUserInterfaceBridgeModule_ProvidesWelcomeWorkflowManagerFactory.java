/*
 * Supplies the WelcomeWorkflowManager that
 * OptimaUserInterfaceBridgeModule.providesWelcomeWorkflowManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a WelcomeWorkflowManager through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesWelcomeWorkflowManagerFactory implements Factory<WelcomeWorkflowManager> {
  @Override
  public WelcomeWorkflowManager get() {
    // The module is asked again on each call, so whether callers share one WelcomeWorkflowManager
    // depends on the module's method, not this factory.
    return providesWelcomeWorkflowManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesWelcomeWorkflowManagerFactory create() {
    // Every call returns the same object, which the JVM builds once on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WelcomeWorkflowManager providesWelcomeWorkflowManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesWelcomeWorkflowManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesWelcomeWorkflowManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesWelcomeWorkflowManagerFactory();
  }
}
