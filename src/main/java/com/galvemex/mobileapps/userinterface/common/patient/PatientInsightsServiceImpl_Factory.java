/*
 * Assembles PatientInsightsServiceImpl from six collaborators: an API call manager, web utilities,
 * a local store of insight features, an analytics logger, a Moshi JSON instance and a web
 * configurator. Each sits behind its own provider and is resolved only when get() runs. The
 * results are then passed to newInstance in a fixed order that matches the service constructor.
 * The factory keeps no built service, so each get() yields a separate instance.
 */
package com.galvemex.mobileapps.userinterface.common.patient;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PatientInsightsServiceImpl_Factory implements Factory<PatientInsightsServiceImpl> {
  /**
   * The six provider fields are set once in the constructor and never reassigned. Their order
   * mirrors the constructor and newInstance parameters.
   */
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  public PatientInsightsServiceImpl_Factory(Provider<APICallManager> apiCallManagerProvider, Provider<WebUtils> webUtilsProvider, Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Moshi> moshiProvider, Provider<WebConfigurator> webConfiguratorProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.insightFeaturesLocalStoreProvider = insightFeaturesLocalStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.moshiProvider = moshiProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
  }

  @Override
  public PatientInsightsServiceImpl get() {
    // Java evaluates arguments left to right, so apiCallManager is fetched first and
    // webConfigurator last. If, say, the third provider throws, the fourth through sixth are never
    // called and no service is built.
    return newInstance(apiCallManagerProvider.get(), webUtilsProvider.get(), insightFeaturesLocalStoreProvider.get(), analyticsLoggerProvider.get(), moshiProvider.get(), webConfiguratorProvider.get());
  }

  public static PatientInsightsServiceImpl_Factory create(javax.inject.Provider<APICallManager> apiCallManagerProvider, javax.inject.Provider<WebUtils> webUtilsProvider, javax.inject.Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider, javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider, javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<WebConfigurator> webConfiguratorProvider) {
    // Every argument is wrapped on its own, so all six must be javax.inject providers. Callers
    // holding dagger.internal providers use the overload below instead.
    return new PatientInsightsServiceImpl_Factory(Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webUtilsProvider), Providers.asDaggerProvider(insightFeaturesLocalStoreProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(webConfiguratorProvider));
  }

  public static PatientInsightsServiceImpl_Factory create(Provider<APICallManager> apiCallManagerProvider, Provider<WebUtils> webUtilsProvider, Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Moshi> moshiProvider, Provider<WebConfigurator> webConfiguratorProvider) {
    return new PatientInsightsServiceImpl_Factory(apiCallManagerProvider, webUtilsProvider, insightFeaturesLocalStoreProvider, analyticsLoggerProvider, moshiProvider, webConfiguratorProvider);
  }

  /**
   * All six parameter types differ, so passing the collaborators in the wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public static PatientInsightsServiceImpl newInstance(APICallManager apiCallManager, WebUtils webUtils, InsightFeaturesLocalStore insightFeaturesLocalStore, AnalyticsLogger analyticsLogger, Moshi moshi, WebConfigurator webConfigurator) {
    return new PatientInsightsServiceImpl(apiCallManager, webUtils, insightFeaturesLocalStore, analyticsLogger, moshi, webConfigurator);
  }
}
