/*
 * Creates CoachMessageViewModel objects that need one value known only at runtime, a
 * CoachMessageItem, plus four dependencies taken from providers: the coach messages service, the
 * activity manager, FxService and the analytics logger. Unlike the history factory it does not
 * implement Factory, because its get takes that item as an argument. Callers obtain the factory
 * through create, then call get once per message item. Each call reads all four providers and
 * passes them, with the item, to newInstance.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.patientinsights.fx.FxService;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMessageViewModel_Factory {
  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<FxService> fxServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public CoachMessageViewModel_Factory(Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<FxService> fxServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.fxServiceProvider = fxServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  // For example, two calls with two items yield two distinct view models. The four providers are
  // read in declaration order on each call, and the item is passed through without a null check.
  public CoachMessageViewModel get(CoachMessageItem historyItem) {
    return newInstance(coachMessagesServiceProvider.get(), activityManagerProvider.get(), fxServiceProvider.get(), analyticsLoggerProvider.get(), historyItem);
  }

  // Wraps every javax.inject provider with Providers.asDaggerProvider, so both overloads produce
  // the same stored field types.
  public static CoachMessageViewModel_Factory create(
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<FxService> fxServiceProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CoachMessageViewModel_Factory(Providers.asDaggerProvider(coachMessagesServiceProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(fxServiceProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static CoachMessageViewModel_Factory create(
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<FxService> fxServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CoachMessageViewModel_Factory(coachMessagesServiceProvider, activityManagerProvider, fxServiceProvider, analyticsLoggerProvider);
  }

  // Constructor arguments come services first and the item last; any change to the view model
  // constructor has to be mirrored here and in get.
  public static CoachMessageViewModel newInstance(CoachMessagesService coachMessagesService,
      ActivityManager activityManager, FxService fxService, AnalyticsLogger analyticsLogger,
      CoachMessageItem historyItem) {
    return new CoachMessageViewModel(coachMessagesService, activityManager, fxService, analyticsLogger, historyItem);
  }
}
