/*
 * Supplies RealStayConnectedState for Dagger from an ObservableNullableBooleanState.Factory and an
 * AnalyticsLogger. get() reads both providers and hands them to newInstance, which calls the
 * constructor. The factory keeps only the two providers and caches nothing. The first dependency
 * is a factory of states rather than a state, so any boolean state object is made inside
 * RealStayConnectedState, not here.
 */
package com.galvemex.mobileapps.userinterface.settings.connection;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.util.ObservableNullableBooleanState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RealStayConnectedState_Factory implements Factory<RealStayConnectedState> {
  private final Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public RealStayConnectedState_Factory(
      Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RealStayConnectedState get() {
    // Dependencies are resolved in field order on every call. Any failure from the state factory
    // provider surfaces before the logger is requested.
    return newInstance(stateFactoryProvider.get(), analyticsLoggerProvider.get());
  }

  public static RealStayConnectedState_Factory create(
      javax.inject.Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new RealStayConnectedState_Factory(Providers.asDaggerProvider(stateFactoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static RealStayConnectedState_Factory create(
      Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new RealStayConnectedState_Factory(stateFactoryProvider, analyticsLoggerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static RealStayConnectedState newInstance(
      ObservableNullableBooleanState.Factory stateFactory, AnalyticsLogger analyticsLogger) {
    return new RealStayConnectedState(stateFactory, analyticsLogger);
  }
}
