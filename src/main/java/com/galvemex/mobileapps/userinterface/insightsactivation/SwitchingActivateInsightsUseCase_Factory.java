/*
 * Builds SwitchingActivateInsightsUseCase objects for Dagger from one provider of a
 * SwitchingWebService parameterised on ActivateInsightsUseCase. Each get fetches the switching
 * service and passes it to newInstance, which calls the constructor. The factory keeps only the
 * provider and caches no result, so every call returns a new use case.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.application.services.SwitchingWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchingActivateInsightsUseCase_Factory implements Factory<SwitchingActivateInsightsUseCase> {
  // The generic type fixes which kind of service the switching wrapper handles, so only an
  // ActivateInsightsUseCase switching service can be supplied.
  private final Provider<SwitchingWebService<ActivateInsightsUseCase>> switchingServiceProvider;

  public SwitchingActivateInsightsUseCase_Factory(
      Provider<SwitchingWebService<ActivateInsightsUseCase>> switchingServiceProvider) {
    this.switchingServiceProvider = switchingServiceProvider;
  }

  @Override
  public SwitchingActivateInsightsUseCase get() {
    return newInstance(switchingServiceProvider.get());
  }

  public static SwitchingActivateInsightsUseCase_Factory create(
      javax.inject.Provider<SwitchingWebService<ActivateInsightsUseCase>> switchingServiceProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new SwitchingActivateInsightsUseCase_Factory(Providers.asDaggerProvider(switchingServiceProvider));
  }

  public static SwitchingActivateInsightsUseCase_Factory create(
      Provider<SwitchingWebService<ActivateInsightsUseCase>> switchingServiceProvider) {
    return new SwitchingActivateInsightsUseCase_Factory(switchingServiceProvider);
  }

  // Construction path shared by get and by callers holding the service directly.
  public static SwitchingActivateInsightsUseCase newInstance(
      SwitchingWebService<ActivateInsightsUseCase> switchingService) {
    return new SwitchingActivateInsightsUseCase(switchingService);
  }
}
