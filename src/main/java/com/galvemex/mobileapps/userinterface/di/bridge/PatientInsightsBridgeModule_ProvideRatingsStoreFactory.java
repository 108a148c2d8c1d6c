/*
 * Supplies the RatingsStore that PatientInsightsBridgeModule.provideRatingsStore resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.patientinsights.RatingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the PatientInsightsBridgeModule object for a RatingsStore through the static method,
 * which rejects null, while create() hands out one shared factory.
 */
public final class PatientInsightsBridgeModule_ProvideRatingsStoreFactory implements Factory<RatingsStore> {
  @Override
  public RatingsStore get() {
    // The module is asked again on each call, so whether callers share one RatingsStore depends on
    // the module's method.
    return provideRatingsStore();
  }

  public static PatientInsightsBridgeModule_ProvideRatingsStoreFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static RatingsStore provideRatingsStore() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PatientInsightsBridgeModule.INSTANCE.provideRatingsStore());
  }

  private static final class InstanceHolder {
    static final PatientInsightsBridgeModule_ProvideRatingsStoreFactory INSTANCE = new PatientInsightsBridgeModule_ProvideRatingsStoreFactory();
  }
}
