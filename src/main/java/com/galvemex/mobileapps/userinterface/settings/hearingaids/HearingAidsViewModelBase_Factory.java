/*
 * Constructs HearingAidsViewModelBase for Dagger from an AnalyticsLogger, a ConfigurationManager
 * and FilterHDFeatures. The factory holds one provider per dependency. get() queries each in turn
 * and forwards the results to newInstance, the single place the constructor is called. The two
 * create overloads differ only in whether the incoming providers need wrapping through
 * Providers.asDaggerProvider. No instance is cached, so any reuse depends on how the providers
 * themselves are bound.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HearingAidsViewModelBase_Factory implements Factory<HearingAidsViewModelBase> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  public HearingAidsViewModelBase_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
  }

  @Override
  public HearingAidsViewModelBase get() {
    // Lookups run logger, configuration, features, the same order as the constructor parameters.
    return newInstance(analyticsLoggerProvider.get(), configurationManagerProvider.get(), filterHDFeaturesProvider.get());
  }

  public static HearingAidsViewModelBase_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    // Wraps each javax.inject provider so the stored fields always have Dagger's Provider type.
    return new HearingAidsViewModelBase_Factory(Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(filterHDFeaturesProvider));
  }

  public static HearingAidsViewModelBase_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider) {
    return new HearingAidsViewModelBase_Factory(analyticsLoggerProvider, configurationManagerProvider, filterHDFeaturesProvider);
  }

  public static HearingAidsViewModelBase newInstance(AnalyticsLogger analyticsLogger,
      ConfigurationManager configurationManager, FilterHDFeatures filterHDFeatures) {
    // Parameter order here puts the logger first, while the OptimaAndGenericHearingAidsViewModel
    // factory puts the configuration manager first. Do not copy argument lists between the two.
    return new HearingAidsViewModelBase(analyticsLogger, configurationManager, filterHDFeatures);
  }
}
