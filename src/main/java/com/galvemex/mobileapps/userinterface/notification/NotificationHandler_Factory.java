/*
 * Creates NotificationHandler objects from four provided services plus a FragmentManager that the
 * caller supplies at build time. Because get needs that argument, the class does not implement
 * Dagger's no-argument Factory interface. Callers keep this factory and call get with the fragment
 * manager to use. Each call resolves all four providers and constructs a new handler.
 */
package com.galvemex.mobileapps.userinterface.notification;

import androidx.fragment.app.FragmentManager;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationHandler_Factory {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  /**
   * Unlike the other fields, this name lacks a Provider suffix, but it is still a Provider whose
   * get yields a FittingProvider.
   */
  private final Provider<FittingProvider> fittingProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public NotificationHandler_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<FittingProvider> fittingProvider, Provider<PlatformLogger> platformLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.fittingProvider = fittingProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  public NotificationHandler get(FragmentManager fragmentManager) {
    // The provided services are resolved first, in field order. The fragment manager is passed
    // through untouched as the last constructor argument, and nothing here checks it for null.
    return newInstance(analyticsLoggerProvider.get(), coachMessagesServiceProvider.get(), fittingProvider.get(), platformLoggerProvider.get(), fragmentManager);
  }

  /**
   * Both create overloads take only the four services; the FragmentManager is never stored in the
   * factory and must come with every get call.
   */
  public static NotificationHandler_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<FittingProvider> fittingProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    return new NotificationHandler_Factory(Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(coachMessagesServiceProvider), Providers.asDaggerProvider(fittingProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static NotificationHandler_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<FittingProvider> fittingProvider, Provider<PlatformLogger> platformLoggerProvider) {
    return new NotificationHandler_Factory(analyticsLoggerProvider, coachMessagesServiceProvider, fittingProvider, platformLoggerProvider);
  }

  public static NotificationHandler newInstance(AnalyticsLogger analyticsLogger,
      CoachMessagesService coachMessagesService, FittingProvider fittingProvider,
      PlatformLogger platformLogger, FragmentManager fragmentManager) {
    return new NotificationHandler(analyticsLogger, coachMessagesService, fittingProvider, platformLogger, fragmentManager);
  }
}
