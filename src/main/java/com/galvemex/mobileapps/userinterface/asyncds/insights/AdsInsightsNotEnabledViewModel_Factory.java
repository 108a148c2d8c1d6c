/*
 * Produces AdsInsightsNotEnabledViewModel instances from three collaborators: an AdsWorkflow, an
 * InsightsActivationWorkflowManager and a PlatformLogger. get pulls one value from each provider
 * and passes them to newInstance in that same order, which must match the parameter order of the
 * view model's constructor. Both create overloads yield a factory that holds Dagger providers; the
 * javax.inject one wraps each argument first.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights;

import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdsInsightsNotEnabledViewModel_Factory implements Factory<AdsInsightsNotEnabledViewModel> {
  private final Provider<AdsWorkflow> adsWorkflowProvider;

  private final Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public AdsInsightsNotEnabledViewModel_Factory(Provider<AdsWorkflow> adsWorkflowProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.adsWorkflowProvider = adsWorkflowProvider;
    this.insightsActivationWorkflowManagerProvider = insightsActivationWorkflowManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  @Override
  public AdsInsightsNotEnabledViewModel get() {
    // The providers are queried left to right on every call. An exception from any of them
    // propagates, and no view model is built.
    return newInstance(adsWorkflowProvider.get(), insightsActivationWorkflowManagerProvider.get(), platformLoggerProvider.get());
  }

  public static AdsInsightsNotEnabledViewModel_Factory create(
      javax.inject.Provider<AdsWorkflow> adsWorkflowProvider,
      javax.inject.Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    // Each javax.inject provider is wrapped separately, so a mix of sources still ends up with
    // three fields of the same Dagger Provider type.
    return new AdsInsightsNotEnabledViewModel_Factory(Providers.asDaggerProvider(adsWorkflowProvider), Providers.asDaggerProvider(insightsActivationWorkflowManagerProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static AdsInsightsNotEnabledViewModel_Factory create(
      Provider<AdsWorkflow> adsWorkflowProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    return new AdsInsightsNotEnabledViewModel_Factory(adsWorkflowProvider, insightsActivationWorkflowManagerProvider, platformLoggerProvider);
  }

  /**
   * Lets a caller build the view model from values already at hand, without any provider. It adds
   * no checks of its own.
   */
  public static AdsInsightsNotEnabledViewModel newInstance(AdsWorkflow adsWorkflow,
      InsightsActivationWorkflowManager insightsActivationWorkflowManager,
      PlatformLogger platformLogger) {
    return new AdsInsightsNotEnabledViewModel(adsWorkflow, insightsActivationWorkflowManager, platformLogger);
  }
}
