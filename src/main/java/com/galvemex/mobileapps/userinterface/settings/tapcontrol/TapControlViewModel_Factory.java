/*
 * Creates TapControlViewModel instances from five providers, including an Android Context. get
 * resolves each provider once per call and forwards the values in order to newInstance, which
 * invokes the view model's constructor. The create overloads take either javax.inject or Dagger
 * providers and convert the former with Providers.asDaggerProvider. newInstance is static and
 * stateless, so callers can also construct the view model from values they already hold.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol;

import android.content.Context;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TapControlViewModel_Factory implements Factory<TapControlViewModel> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Which Context this yields is decided by the provider's binding. The factory simply forwards
   * whatever the provider returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public TapControlViewModel_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public TapControlViewModel get() {
    // All five providers are queried on every call, so each call returns a new view model. A
    // provider that throws stops construction, and its exception reaches the caller.
    return newInstance(analyticsLoggerProvider.get(), contextProvider.get(), configurationManagerProvider.get(), activityManagerProvider.get(), connectionServiceProvider.get());
  }

  public static TapControlViewModel_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    // Wrapping keeps the stored fields as Dagger Provider, so get works the same whichever
    // overload built the factory.
    return new TapControlViewModel_Factory(Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static TapControlViewModel_Factory create(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new TapControlViewModel_Factory(analyticsLoggerProvider, contextProvider, configurationManagerProvider, activityManagerProvider, connectionServiceProvider);
  }

  public static TapControlViewModel newInstance(AnalyticsLogger analyticsLogger, Context context,
      ConfigurationManager configurationManager, ActivityManager activityManager,
      ConnectionService connectionService) {
    // Arguments are passed positionally in constructor order. Reordering the constructor's
    // parameters requires the same change here and in get.
    return new TapControlViewModel(analyticsLogger, context, configurationManager, activityManager, connectionService);
  }
}
