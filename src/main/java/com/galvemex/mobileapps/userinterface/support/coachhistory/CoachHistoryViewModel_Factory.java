/*
 * Builds CoachHistoryViewModel instances from two dependencies, the coach messages service and the
 * analytics logger. The factory holds providers rather than the dependencies themselves, so each
 * get() pulls values from them and hands them to newInstance, the only place the constructor is
 * called.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHistoryViewModel_Factory implements Factory<CoachHistoryViewModel> {
  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public CoachHistoryViewModel_Factory(
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  // Each call constructs a new view model; whether the two dependencies are shared between calls
  // depends on how their providers are bound.
  @Override
  public CoachHistoryViewModel get() {
    return newInstance(coachMessagesServiceProvider.get(), analyticsLoggerProvider.get());
  }

  // Adapter overload for javax.inject providers; both are wrapped so the stored fields keep a
  // single provider type.
  public static CoachHistoryViewModel_Factory create(
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CoachHistoryViewModel_Factory(Providers.asDaggerProvider(coachMessagesServiceProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static CoachHistoryViewModel_Factory create(
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CoachHistoryViewModel_Factory(coachMessagesServiceProvider, analyticsLoggerProvider);
  }

  // Static, so callers that already hold both dependencies can build the view model without any
  // provider; arguments go to the constructor in the same order.
  public static CoachHistoryViewModel newInstance(CoachMessagesService coachMessagesService,
      AnalyticsLogger analyticsLogger) {
    return new CoachHistoryViewModel(coachMessagesService, analyticsLogger);
  }
}
