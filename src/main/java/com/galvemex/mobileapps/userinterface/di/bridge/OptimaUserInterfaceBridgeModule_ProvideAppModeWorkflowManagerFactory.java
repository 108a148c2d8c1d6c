/*
 * Supplies the AppModeWorkflowManager that
 * OptimaUserInterfaceBridgeModule.provideAppModeWorkflowManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an AppModeWorkflowManager through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvideAppModeWorkflowManagerFactory implements Factory<AppModeWorkflowManager> {
  @Override
  public AppModeWorkflowManager get() {
    // The module is asked again on each call, so whether callers share one AppModeWorkflowManager
    // depends on the module's method, not this factory.
    return provideAppModeWorkflowManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvideAppModeWorkflowManagerFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AppModeWorkflowManager provideAppModeWorkflowManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.provideAppModeWorkflowManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvideAppModeWorkflowManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvideAppModeWorkflowManagerFactory();
  }
}
