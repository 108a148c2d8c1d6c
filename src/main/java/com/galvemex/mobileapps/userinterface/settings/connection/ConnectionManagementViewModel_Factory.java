/*
 * Builds ConnectionManagementViewModel instances for Dagger from a StayConnectedState and an
 * AnalyticsLogger. get() resolves both providers at call time and passes the results to
 * newInstance, the only place the constructor is called. The create overloads only wrap or store
 * the providers. Nothing is cached here, so each get() asks the providers again.
 */
package com.galvemex.mobileapps.userinterface.settings.connection;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConnectionManagementViewModel_Factory implements Factory<ConnectionManagementViewModel> {
  private final Provider<StayConnectedState> stayConnectedStateProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ConnectionManagementViewModel_Factory(
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.stayConnectedStateProvider = stayConnectedStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ConnectionManagementViewModel get() {
    return newInstance(stayConnectedStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static ConnectionManagementViewModel_Factory create(
      javax.inject.Provider<StayConnectedState> stayConnectedStateProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, so get() works the same whichever
    // overload built the factory.
    return new ConnectionManagementViewModel_Factory(Providers.asDaggerProvider(stayConnectedStateProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static ConnectionManagementViewModel_Factory create(
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ConnectionManagementViewModel_Factory(stayConnectedStateProvider, analyticsLoggerProvider);
  }

  public static ConnectionManagementViewModel newInstance(
      StayConnectedState stayConnectedState, AnalyticsLogger analyticsLogger) {
    // Argument order must match the constructor: state first, logger second.
    return new ConnectionManagementViewModel(stayConnectedState, analyticsLogger);
  }
}
