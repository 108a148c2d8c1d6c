/*
 * Dagger's factory for ApplicationBridgeModule.provideOptionalAppProgramService, in generated form: the
 * OptionalAppProgramService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.OptionalAppProgramService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's OptionalAppProgramService. The word Optional is part of the service's type
 * name and does not make the binding optional, because a null result is rejected just as it is in
 * the other factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideOptionalAppProgramServiceFactory implements Factory<OptionalAppProgramService> {
  @Override
  public OptionalAppProgramService get() {
    return provideOptionalAppProgramService();
  }

  public static ApplicationBridgeModule_ProvideOptionalAppProgramServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module each time. checkNotNullFromProvides throws a NullPointerException if
  // the module gives back null.
  public static OptionalAppProgramService provideOptionalAppProgramService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideOptionalAppProgramService());
  }

  // INSTANCE is initialised once, lazily, the first time create() reads it.
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideOptionalAppProgramServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideOptionalAppProgramServiceFactory();
  }
}
