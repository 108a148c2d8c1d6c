/*
 * Supplies the IntroductionWorkflowManager that
 * OptimaUserInterfaceBridgeModule.providesIntroductionWorkflowManager resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for an IntroductionWorkflowManager through the static method, which
 * rejects null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesIntroductionWorkflowManagerFactory implements Factory<IntroductionWorkflowManager> {
  @Override
  public IntroductionWorkflowManager get() {
    // The module is asked again on each call, so whether callers share one
    // IntroductionWorkflowManager depends on the module's method, not this factory.
    return providesIntroductionWorkflowManager();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesIntroductionWorkflowManagerFactory create() {
    // Every call returns the same object, which the JVM builds once, the first time InstanceHolder
    // is touched.
    return InstanceHolder.INSTANCE;
  }

  public static IntroductionWorkflowManager providesIntroductionWorkflowManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesIntroductionWorkflowManager());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesIntroductionWorkflowManagerFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesIntroductionWorkflowManagerFactory();
  }
}
