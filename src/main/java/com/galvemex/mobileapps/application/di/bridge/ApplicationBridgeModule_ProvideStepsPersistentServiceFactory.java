/*
 * Dagger's factory for ApplicationBridgeModule.provideStepsPersistentService, in generated form: the
 * StepsPersistentService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Bridges the module's StepsPersistentService into the graph. No state is kept, so every caller of
 * create() shares the one instance, and each get asks the module for the service again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideStepsPersistentServiceFactory implements Factory<StepsPersistentService> {
  @Override
  public StepsPersistentService get() {
    return provideStepsPersistentService();
  }

  public static ApplicationBridgeModule_ProvideStepsPersistentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Returns the module's result unchanged when it is non-null. Otherwise checkNotNullFromProvides
  // throws a NullPointerException.
  public static StepsPersistentService provideStepsPersistentService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideStepsPersistentService());
  }

  // INSTANCE comes into being lazily, when create() first uses this holder class.
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideStepsPersistentServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideStepsPersistentServiceFactory();
  }
}
