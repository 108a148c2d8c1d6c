/*
 * Dagger's factory for ApplicationBridgeModule.provideProgramService, in generated form: the
 * ProgramService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.ProgramService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless bridge to the module's ProgramService. create() returns one shared instance, and
 * get() fetches the service from the module on every call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideProgramServiceFactory implements Factory<ProgramService> {
  @Override
  public ProgramService get() {
    return provideProgramService();
  }

  public static ApplicationBridgeModule_ProvideProgramServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from the module is turned into a NullPointerException here, so injection sites never
  // see null.
  public static ProgramService provideProgramService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideProgramService());
  }

  // The holder class is initialised, and INSTANCE with it, only on the first call to create().
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideProgramServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideProgramServiceFactory();
  }
}
