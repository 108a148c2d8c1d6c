/*
 * Builds MoreViewModel instances from seven dependencies. The constructor stores one provider per
 * dependency, and get resolves all seven and hands them to newInstance, which calls the
 * MoreViewModel constructor directly. Every get call constructs a new view model; whether the
 * dependencies themselves are shared depends on the providers passed in. The two create overloads
 * accept either javax.inject or Dagger providers and end in the same constructor.
 */
package com.galvemex.mobileapps.userinterface.more;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDotHistory;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * The seven provider fields match the MoreViewModel constructor parameters one to one and in the
   * same order. Adding a dependency means adding a field, a constructor parameter, a parameter in
   * both create overloads and a newInstance argument.
   */
  private final Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider;

  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  private final Provider<InsightsDotHistory> insightsDotHistoryProvider;

  private final Provider<MoreScreenConfig> moreScreenConfigProvider;

  private final Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider;

  private final Provider<RatingsStore> ratingsStoreProvider;

  private final Provider<DemoService> demoServiceProvider;

  public MoreViewModel_Factory(Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightsDotHistory> insightsDotHistoryProvider,
      Provider<MoreScreenConfig> moreScreenConfigProvider,
      Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      Provider<RatingsStore> ratingsStoreProvider, Provider<DemoService> demoServiceProvider) {
    this.introductionWorkflowManagerProvider = introductionWorkflowManagerProvider;
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
    this.insightsDotHistoryProvider = insightsDotHistoryProvider;
    this.moreScreenConfigProvider = moreScreenConfigProvider;
    this.patientInsightsConfigManagerProvider = patientInsightsConfigManagerProvider;
    this.ratingsStoreProvider = ratingsStoreProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  @Override
  public MoreViewModel get() {
    // Providers are queried left to right in constructor-parameter order, so any side effects of
    // first access happen in that order. An exception from any provider propagates out, and no
    // view model is built.
    return newInstance(introductionWorkflowManagerProvider.get(), insightsStatusCheckerProvider.get(), insightsDotHistoryProvider.get(), moreScreenConfigProvider.get(), patientInsightsConfigManagerProvider.get(), ratingsStoreProvider.get(), demoServiceProvider.get());
  }

  public static MoreViewModel_Factory create(
      javax.inject.Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      javax.inject.Provider<InsightsDotHistory> insightsDotHistoryProvider,
      javax.inject.Provider<MoreScreenConfig> moreScreenConfigProvider,
      javax.inject.Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      javax.inject.Provider<RatingsStore> ratingsStoreProvider,
      javax.inject.Provider<DemoService> demoServiceProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before storage, so the
    // instance fields only ever hold Dagger providers.
    return new MoreViewModel_Factory(Providers.asDaggerProvider(introductionWorkflowManagerProvider), Providers.asDaggerProvider(insightsStatusCheckerProvider), Providers.asDaggerProvider(insightsDotHistoryProvider), Providers.asDaggerProvider(moreScreenConfigProvider), Providers.asDaggerProvider(patientInsightsConfigManagerProvider), Providers.asDaggerProvider(ratingsStoreProvider), Providers.asDaggerProvider(demoServiceProvider));
  }

  public static MoreViewModel_Factory create(
      Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightsDotHistory> insightsDotHistoryProvider,
      Provider<MoreScreenConfig> moreScreenConfigProvider,
      Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      Provider<RatingsStore> ratingsStoreProvider, Provider<DemoService> demoServiceProvider) {
    // Takes providers that already have Dagger's type and stores them unchanged.
    return new MoreViewModel_Factory(introductionWorkflowManagerProvider, insightsStatusCheckerProvider, insightsDotHistoryProvider, moreScreenConfigProvider, patientInsightsConfigManagerProvider, ratingsStoreProvider, demoServiceProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can build a view model without a
   * factory instance. It does no checks, so null arguments reach the MoreViewModel constructor as
   * they are.
   */
  public static MoreViewModel newInstance(IntroductionWorkflowManager introductionWorkflowManager,
      InsightsStatusChecker insightsStatusChecker, InsightsDotHistory insightsDotHistory,
      MoreScreenConfig moreScreenConfig, PatientInsightsConfigManager patientInsightsConfigManager,
      RatingsStore ratingsStore, DemoService demoService) {
    return new MoreViewModel(introductionWorkflowManager, insightsStatusChecker, insightsDotHistory, moreScreenConfig, patientInsightsConfigManager, ratingsStore, demoService);
  }
}
