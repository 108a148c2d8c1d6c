/*
 * Supplies UploadLogsRepository objects to Dagger. get() takes the web configurator, API call
 * manager, web utilities, datalake log handler and analytics logger from five providers. They pass
 * through newInstance to the repository constructor. The create overloads build the factory from
 * Dagger providers as they are, or from javax.inject providers after wrapping them.
 */
package com.galvemex.mobileapps.userinterface.analytics;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.analytics.DatalakeLogHandler;
import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UploadLogsRepository_Factory implements Factory<UploadLogsRepository> {
  private final Provider<WebConfigurator> webConfiguratorProvider;

  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<DatalakeLogHandler> datalakeLogHandlerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the five providers; resolving them is delayed until get().
   */
  public UploadLogsRepository_Factory(Provider<WebConfigurator> webConfiguratorProvider,
      Provider<APICallManager> apiCallManagerProvider, Provider<WebUtils> webUtilsProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.datalakeLogHandlerProvider = datalakeLogHandlerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public UploadLogsRepository get() {
    // Calls the providers in argument order, web configurator first and analytics logger last, and
    // returns a new repository each time. If any provider throws, the ones before it have already
    // been called and no repository is built.
    return newInstance(webConfiguratorProvider.get(), apiCallManagerProvider.get(), webUtilsProvider.get(), datalakeLogHandlerProvider.get(), analyticsLoggerProvider.get());
  }

  public static UploadLogsRepository_Factory create(
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebUtils> webUtilsProvider,
      javax.inject.Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so it matches the
    // field types.
    return new UploadLogsRepository_Factory(Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webUtilsProvider), Providers.asDaggerProvider(datalakeLogHandlerProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static UploadLogsRepository_Factory create(Provider<WebConfigurator> webConfiguratorProvider,
      Provider<APICallManager> apiCallManagerProvider, Provider<WebUtils> webUtilsProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Dagger providers are passed straight to the constructor.
    return new UploadLogsRepository_Factory(webConfiguratorProvider, apiCallManagerProvider, webUtilsProvider, datalakeLogHandlerProvider, analyticsLoggerProvider);
  }

  /**
   * Arguments go positionally to the UploadLogsRepository constructor. The order must stay the
   * same as in get() and the constructor signature.
   */
  public static UploadLogsRepository newInstance(WebConfigurator webConfigurator,
      APICallManager apiCallManager, WebUtils webUtils, DatalakeLogHandler datalakeLogHandler,
      AnalyticsLogger analyticsLogger) {
    return new UploadLogsRepository(webConfigurator, apiCallManager, webUtils, datalakeLogHandler, analyticsLogger);
  }
}
