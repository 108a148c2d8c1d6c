/*
 * Dagger's factory for ApplicationBridgeModule.provideHdAlignmentService, in generated form: the
 * HDAlignmentService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.HDAlignmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's HDAlignmentService on each get. The factory is stateless, so create()
 * always returns the same instance and never allocates a new one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideHdAlignmentServiceFactory implements Factory<HDAlignmentService> {
  @Override
  public HDAlignmentService get() {
    return provideHdAlignmentService();
  }

  public static ApplicationBridgeModule_ProvideHdAlignmentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The service is fetched from the module on every call and checked for null. A
  // NullPointerException from here means the module's provider returned null.
  public static HDAlignmentService provideHdAlignmentService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideHdAlignmentService());
  }

  // The holder delays construction of INSTANCE until create() first runs.
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideHdAlignmentServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideHdAlignmentServiceFactory();
  }
}
