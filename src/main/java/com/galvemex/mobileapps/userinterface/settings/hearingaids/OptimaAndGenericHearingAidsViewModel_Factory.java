/*
 * Creates OptimaAndGenericHearingAidsViewModel for Dagger from five dependencies:
 * ConfigurationManager, FilterHDFeatures, AnalyticsLogger, AdsWorkflow and a FittingProvider. Each
 * dependency has its own stored provider. get() resolves all five on every call and passes them in
 * constructor order to newInstance, which alone calls the constructor. The create overloads either
 * store Dagger providers as they are or wrap javax.inject ones first, so both lead to the same
 * object. The factory caches nothing.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider;
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptimaAndGenericHearingAidsViewModel_Factory implements Factory<OptimaAndGenericHearingAidsViewModel> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AdsWorkflow> adsWorkflowProvider;

  /**
   * Holds a provider of FittingProvider. The name lacks the usual Provider suffix, so
   * fittingProvider.get() yields the FittingProvider that is injected, not another provider.
   */
  private final Provider<FittingProvider> fittingProvider;

  public OptimaAndGenericHearingAidsViewModel_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdsWorkflow> adsWorkflowProvider, Provider<FittingProvider> fittingProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.adsWorkflowProvider = adsWorkflowProvider;
    this.fittingProvider = fittingProvider;
  }

  @Override
  public OptimaAndGenericHearingAidsViewModel get() {
    // Five lookups happen per call, in the order configuration, features, logger, workflow,
    // fitting. If one throws, the later ones are never requested and no view model is built.
    return newInstance(configurationManagerProvider.get(), filterHDFeaturesProvider.get(), analyticsLoggerProvider.get(), adsWorkflowProvider.get(), fittingProvider.get());
  }

  public static OptimaAndGenericHearingAidsViewModel_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<AdsWorkflow> adsWorkflowProvider,
      javax.inject.Provider<FittingProvider> fittingProvider) {
    // Every argument is adapted with Providers.asDaggerProvider, so get() sees the same types
    // whichever create overload was used.
    return new OptimaAndGenericHearingAidsViewModel_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(filterHDFeaturesProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(adsWorkflowProvider), Providers.asDaggerProvider(fittingProvider));
  }

  public static OptimaAndGenericHearingAidsViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdsWorkflow> adsWorkflowProvider, Provider<FittingProvider> fittingProvider) {
    return new OptimaAndGenericHearingAidsViewModel_Factory(configurationManagerProvider, filterHDFeaturesProvider, analyticsLoggerProvider, adsWorkflowProvider, fittingProvider);
  }

  /**
   * In this method the parameter named fittingProvider is the dependency itself, unlike the field
   * of the same name.
   */
  public static OptimaAndGenericHearingAidsViewModel newInstance(
      ConfigurationManager configurationManager, FilterHDFeatures filterHDFeatures,
      AnalyticsLogger analyticsLogger, AdsWorkflow adsWorkflow, FittingProvider fittingProvider) {
    // Argument order mirrors the constructor: configuration manager, features, logger, workflow,
    // fitting. This differs from HearingAidsViewModelBase, where the logger comes first.
    return new OptimaAndGenericHearingAidsViewModel(configurationManager, filterHDFeatures, analyticsLogger, adsWorkflow, fittingProvider);
  }
}
