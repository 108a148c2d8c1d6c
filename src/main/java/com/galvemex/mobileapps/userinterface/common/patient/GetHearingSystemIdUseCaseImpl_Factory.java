/*
 * Supplies GetHearingSystemIdUseCaseImpl objects, each wrapping a ConfigurationManager taken from
 * the stored provider at the moment get() runs. The static newInstance lets a caller that already
 * holds a ConfigurationManager build the use case without any provider.
 */
package com.galvemex.mobileapps.userinterface.common.patient;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetHearingSystemIdUseCaseImpl_Factory implements Factory<GetHearingSystemIdUseCaseImpl> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public GetHearingSystemIdUseCaseImpl_Factory(
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public GetHearingSystemIdUseCaseImpl get() {
    // The manager is looked up on each call, not at construction, so creating the factory does not
    // need the ConfigurationManager to exist yet.
    return newInstance(configurationManagerProvider.get());
  }

  public static GetHearingSystemIdUseCaseImpl_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider) {
    // The javax.inject provider is adapted to the provider type the constructor takes.
    return new GetHearingSystemIdUseCaseImpl_Factory(Providers.asDaggerProvider(configurationManagerProvider));
  }

  public static GetHearingSystemIdUseCaseImpl_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new GetHearingSystemIdUseCaseImpl_Factory(configurationManagerProvider);
  }

  public static GetHearingSystemIdUseCaseImpl newInstance(
      ConfigurationManager configurationManager) {
    return new GetHearingSystemIdUseCaseImpl(configurationManager);
  }
}
