/*
 * Supplies the PatientRatingService that PatientInsightsBridgeModule.providePatientRatingService
 * resolves through BridgeModuleMediator. With no dependencies, the factory itself is a single
 * stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the PatientInsightsBridgeModule object for a PatientRatingService through the static
 * method, which rejects null, while create() hands out one shared factory.
 */
public final class PatientInsightsBridgeModule_ProvidePatientRatingServiceFactory implements Factory<PatientRatingService> {
  @Override
  public PatientRatingService get() {
    // The module is asked again on each call, so whether callers share one service depends on the
    // module's method.
    return providePatientRatingService();
  }

  public static PatientInsightsBridgeModule_ProvidePatientRatingServiceFactory create() {
    // The JVM builds InstanceHolder's instance once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PatientRatingService providePatientRatingService() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PatientInsightsBridgeModule.INSTANCE.providePatientRatingService());
  }

  private static final class InstanceHolder {
    static final PatientInsightsBridgeModule_ProvidePatientRatingServiceFactory INSTANCE = new PatientInsightsBridgeModule_ProvidePatientRatingServiceFactory();
  }
}
