/*
 * Supplies PatientInsightsConfigManager objects built from three collaborators: a
 * PatientInsightsConfigProvider, a PatientRatingService and a DemoService. Each is fetched from
 * its own provider inside get(), in that order, and passed to newInstance, which calls the manager
 * constructor with the same order. No manager is kept, so repeated get() calls return distinct
 * managers.
 */
package com.galvemex.mobileapps.userinterface.common.patient.config;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PatientInsightsConfigManager_Factory implements Factory<PatientInsightsConfigManager> {
  /**
   * This field is a Provider of PatientInsightsConfigProvider, not the config provider itself.
   * get() must be called on it to reach the actual object.
   */
  private final Provider<PatientInsightsConfigProvider> patientInsightsConfigProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  private final Provider<DemoService> demoServiceProvider;

  public PatientInsightsConfigManager_Factory(Provider<PatientInsightsConfigProvider> patientInsightsConfigProvider, Provider<PatientRatingService> patientRatingServiceProvider, Provider<DemoService> demoServiceProvider) {
    this.patientInsightsConfigProvider = patientInsightsConfigProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  @Override
  public PatientInsightsConfigManager get() {
    return newInstance(patientInsightsConfigProvider.get(), patientRatingServiceProvider.get(), demoServiceProvider.get());
  }

  public static PatientInsightsConfigManager_Factory create(javax.inject.Provider<PatientInsightsConfigProvider> patientInsightsConfigProvider, javax.inject.Provider<PatientRatingService> patientRatingServiceProvider, javax.inject.Provider<DemoService> demoServiceProvider) {
    // Each javax.inject provider is adapted separately before it reaches the constructor. The
    // resulting factory then behaves like one made by the overload below.
    return new PatientInsightsConfigManager_Factory(Providers.asDaggerProvider(patientInsightsConfigProvider), Providers.asDaggerProvider(patientRatingServiceProvider), Providers.asDaggerProvider(demoServiceProvider));
  }

  public static PatientInsightsConfigManager_Factory create(Provider<PatientInsightsConfigProvider> patientInsightsConfigProvider, Provider<PatientRatingService> patientRatingServiceProvider, Provider<DemoService> demoServiceProvider) {
    return new PatientInsightsConfigManager_Factory(patientInsightsConfigProvider, patientRatingServiceProvider, demoServiceProvider);
  }

  public static PatientInsightsConfigManager newInstance(PatientInsightsConfigProvider patientInsightsConfigProvider, PatientRatingService patientRatingService, DemoService demoService) {
    return new PatientInsightsConfigManager(patientInsightsConfigProvider, patientRatingService, demoService);
  }
}
