/*
 * Supplies PatientInsightsServiceManager objects, each given a SwitchingWebService parameterized
 * over PatientInsightsService. The provider is typed on that full parameterized type, so a
 * SwitchingWebService for any other service type cannot satisfy it. The dependency is resolved
 * inside get(), and a fresh manager is constructed on every call.
 */
package com.galvemex.mobileapps.userinterface.common.patient;

import com.galvemex.mobileapps.application.services.SwitchingWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PatientInsightsServiceManager_Factory implements Factory<PatientInsightsServiceManager> {
  private final Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider;

  public PatientInsightsServiceManager_Factory(
      Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider) {
    this.switchingInsightsServiceProvider = switchingInsightsServiceProvider;
  }

  @Override
  public PatientInsightsServiceManager get() {
    return newInstance(switchingInsightsServiceProvider.get());
  }

  public static PatientInsightsServiceManager_Factory create(
      javax.inject.Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider) {
    return new PatientInsightsServiceManager_Factory(Providers.asDaggerProvider(switchingInsightsServiceProvider));
  }

  public static PatientInsightsServiceManager_Factory create(
      Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider) {
    return new PatientInsightsServiceManager_Factory(switchingInsightsServiceProvider);
  }

  public static PatientInsightsServiceManager newInstance(
      SwitchingWebService<PatientInsightsService> switchingInsightsService) {
    // The manager receives the switching service itself, not its provider. It therefore keeps the
    // instance that the provider returned at the moment the manager was built.
    return new PatientInsightsServiceManager(switchingInsightsService);
  }
}
