/*
 * Dagger's factory for ApplicationBridgeModule.provideActivityMinutesPersistentService, in generated form: the
 * ActivityMinutesPersistentService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's ActivityMinutesPersistentService. The factory keeps no state of its own,
 * so a single shared instance serves every request, and each call to get goes back to the module
 * for the service instead of keeping a copy here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideActivityMinutesPersistentServiceFactory implements Factory<ActivityMinutesPersistentService> {
  @Override
  public ActivityMinutesPersistentService get() {
    return provideActivityMinutesPersistentService();
  }

  public static ApplicationBridgeModule_ProvideActivityMinutesPersistentServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // If the module's provider returns null, checkNotNullFromProvides throws a NullPointerException,
  // so a caller never receives null from this method.
  public static ActivityMinutesPersistentService provideActivityMinutesPersistentService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideActivityMinutesPersistentService());
  }

  // The JVM sets up INSTANCE once, on the first call to create(), and needs no lock to do it.
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideActivityMinutesPersistentServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideActivityMinutesPersistentServiceFactory();
  }
}
