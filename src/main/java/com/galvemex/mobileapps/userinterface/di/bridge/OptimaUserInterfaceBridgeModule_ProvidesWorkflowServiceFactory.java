/*
 * Supplies the WorkflowService that OptimaUserInterfaceBridgeModule.providesWorkflowService
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module object for a WorkflowService through the static method, which rejects
 * null, while create() hands out one shared factory.
 */
public final class OptimaUserInterfaceBridgeModule_ProvidesWorkflowServiceFactory implements Factory<WorkflowService> {
  @Override
  public WorkflowService get() {
    // The module is asked again on each call, so whether callers share one WorkflowService depends
    // on the module's method.
    return providesWorkflowService();
  }

  public static OptimaUserInterfaceBridgeModule_ProvidesWorkflowServiceFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static WorkflowService providesWorkflowService() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaUserInterfaceBridgeModule.INSTANCE.providesWorkflowService());
  }

  private static final class InstanceHolder {
    static final OptimaUserInterfaceBridgeModule_ProvidesWorkflowServiceFactory INSTANCE = new OptimaUserInterfaceBridgeModule_ProvidesWorkflowServiceFactory();
  }
}
