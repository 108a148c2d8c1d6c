/*
 * Builds SupportButtonConfigImpl objects by combining four injected dependencies with a boolean
 * the caller supplies at creation time. Unlike the other factories here it does not implement
 * Dagger's Factory interface, because its get method needs that extra argument and so cannot serve
 * as a no-argument provider. Callers obtain the factory through create and then call
 * get(supportButtonEnabled) each time they need a config. Each call asks all four providers again
 * and constructs a new object.
 */
package com.galvemex.mobileapps.userinterface.support;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.patientinsights.RatingsStore;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportButtonConfigImpl_Factory {
  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  private final Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider;

  private final Provider<RatingsStore> ratingsStoreProvider;

  private final Provider<DemoService> demoServiceProvider;

  public SupportButtonConfigImpl_Factory(
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      Provider<RatingsStore> ratingsStoreProvider,
      Provider<DemoService> demoServiceProvider) {
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
    this.insightFeaturesLocalStoreProvider = insightFeaturesLocalStoreProvider;
    this.ratingsStoreProvider = ratingsStoreProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  /**
   * The flag is the only constructor argument not taken from a provider. For example, get(false)
   * yields a config built from the current insights checker, local store, ratings store and demo
   * service, with supportButtonEnabled set to false.
   */
  public SupportButtonConfigImpl get(boolean supportButtonEnabled) {
    return newInstance(
        insightsStatusCheckerProvider.get(),
        insightFeaturesLocalStoreProvider.get(),
        ratingsStoreProvider.get(),
        demoServiceProvider.get(),
        supportButtonEnabled);
  }

  public static SupportButtonConfigImpl_Factory create(
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      javax.inject.Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      javax.inject.Provider<RatingsStore> ratingsStoreProvider,
      javax.inject.Provider<DemoService> demoServiceProvider) {
    // Each javax.inject provider is wrapped, so the stored fields have a single Dagger Provider
    // type whichever overload built the factory.
    return new SupportButtonConfigImpl_Factory(
        Providers.asDaggerProvider(insightsStatusCheckerProvider),
        Providers.asDaggerProvider(insightFeaturesLocalStoreProvider),
        Providers.asDaggerProvider(ratingsStoreProvider),
        Providers.asDaggerProvider(demoServiceProvider));
  }

  public static SupportButtonConfigImpl_Factory create(
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      Provider<RatingsStore> ratingsStoreProvider,
      Provider<DemoService> demoServiceProvider) {
    return new SupportButtonConfigImpl_Factory(
        insightsStatusCheckerProvider,
        insightFeaturesLocalStoreProvider,
        ratingsStoreProvider,
        demoServiceProvider);
  }

  public static SupportButtonConfigImpl newInstance(InsightsStatusChecker insightsStatusChecker,
      InsightFeaturesLocalStore insightFeaturesLocalStore, RatingsStore ratingsStore,
      DemoService demoService, boolean supportButtonEnabled) {
    return new SupportButtonConfigImpl(insightsStatusChecker, insightFeaturesLocalStore, ratingsStore, demoService, supportButtonEnabled);
  }
}
