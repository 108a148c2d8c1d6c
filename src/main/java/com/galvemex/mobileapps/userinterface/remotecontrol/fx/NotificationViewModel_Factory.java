/*
 * Builds NotificationViewModel objects from five dependencies held as providers. The create
 * overloads store the providers, adapting javax.inject ones with Providers.asDaggerProvider. get
 * resolves all five and passes them to newInstance, which calls the constructor. Callers that
 * already hold the dependency objects can call newInstance directly and skip the providers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.patientinsights.fx.FxService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ScreenNavigationService> screenNavigationServiceProvider;

  private final Provider<FxService> fxServiceProvider;

  /**
   * Stores the providers without resolving or null-checking them; a null provider only shows up as
   * a NullPointerException when get is first called.
   */
  public NotificationViewModel_Factory(Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScreenNavigationService> screenNavigationServiceProvider,
      Provider<FxService> fxServiceProvider) {
    this.platformLoggerProvider = platformLoggerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.screenNavigationServiceProvider = screenNavigationServiceProvider;
    this.fxServiceProvider = fxServiceProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order logger,
    // analytics, activity manager, navigation, fx service. If one throws, the later ones are not
    // asked and no view model is built. Every call constructs a new NotificationViewModel, even
    // when the providers hand back the same dependencies.
    return newInstance(platformLoggerProvider.get(), analyticsLoggerProvider.get(), activityManagerProvider.get(), screenNavigationServiceProvider.get(), fxServiceProvider.get());
  }

  public static NotificationViewModel_Factory create(
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ScreenNavigationService> screenNavigationServiceProvider,
      javax.inject.Provider<FxService> fxServiceProvider) {
    // Wraps each javax.inject provider so the factory only ever holds the dagger.internal type.
    return new NotificationViewModel_Factory(Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(screenNavigationServiceProvider), Providers.asDaggerProvider(fxServiceProvider));
  }

  public static NotificationViewModel_Factory create(
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScreenNavigationService> screenNavigationServiceProvider,
      Provider<FxService> fxServiceProvider) {
    return new NotificationViewModel_Factory(platformLoggerProvider, analyticsLoggerProvider, activityManagerProvider, screenNavigationServiceProvider, fxServiceProvider);
  }

  public static NotificationViewModel newInstance(PlatformLogger platformLogger,
      AnalyticsLogger analyticsLogger, ActivityManager activityManager,
      ScreenNavigationService screenNavigationService, FxService fxService) {
    // The five arguments follow the constructor's parameter order, and get supplies them in that
    // same order, so a change to this constructor's signature must be mirrored in both places.
    return new NotificationViewModel(platformLogger, analyticsLogger, activityManager, screenNavigationService, fxService);
  }
}
