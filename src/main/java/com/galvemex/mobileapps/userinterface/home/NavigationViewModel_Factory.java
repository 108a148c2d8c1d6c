/*
 * Creates NavigationViewModel objects by combining six graph dependencies with three values only
 * the caller has: the lifecycle owner, the navigation controller and a no-argument callback
 * returning Unit. Unlike the other factories, it implements no Factory interface, because its get
 * method needs those runtime arguments instead of taking none. The providers are held from
 * construction; each get() resolves all six, appends the caller's three values and passes the nine
 * arguments in constructor order to newInstance.
 */
package com.galvemex.mobileapps.userinterface.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only providers and no built view model, so one factory instance can serve any number of
 * screens.
 */
public final class NavigationViewModel_Factory {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Despite its name, this field is the provider for FittingProvider, not a FittingProvider
   * itself; get() calls its get() to obtain the instance.
   */
  private final Provider<FittingProvider> fittingProvider;

  public NavigationViewModel_Factory(Provider<DemoService> demoServiceProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<FittingProvider> fittingProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.fittingProvider = fittingProvider;
  }

  /**
   * The six providers are resolved left to right on each call before the caller's values are
   * appended, and a new NavigationViewModel is returned every time; nothing here caches it.
   */
  public NavigationViewModel get(LifecycleOwner lifecycleOwner, NavController navController,
      Function0<Unit> externalNavigationLambda) {
    return newInstance(demoServiceProvider.get(), appModeManagerProvider.get(), insightsStatusCheckerProvider.get(), coachMessagesServiceProvider.get(), analyticsLoggerProvider.get(), fittingProvider.get(), lifecycleOwner, navController, externalNavigationLambda);
  }

  /**
   * Wraps javax.inject providers with asDaggerProvider so one constructor serves both create
   * overloads.
   */
  public static NavigationViewModel_Factory create(
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<AppModeManager> appModeManagerProvider,
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<FittingProvider> fittingProvider) {
    return new NavigationViewModel_Factory(Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(appModeManagerProvider), Providers.asDaggerProvider(insightsStatusCheckerProvider), Providers.asDaggerProvider(coachMessagesServiceProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(fittingProvider));
  }

  public static NavigationViewModel_Factory create(Provider<DemoService> demoServiceProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<FittingProvider> fittingProvider) {
    return new NavigationViewModel_Factory(demoServiceProvider, appModeManagerProvider, insightsStatusCheckerProvider, coachMessagesServiceProvider, analyticsLoggerProvider, fittingProvider);
  }

  /**
   * Parameter order matches the constructor: the six graph dependencies first, then
   * lifecycleOwner, navController and externalNavigationLambda. The lambda is a Kotlin
   * Function0<Unit>, so a caller written in Java must supply one whose invoke returns a Unit
   * value.
   */
  public static NavigationViewModel newInstance(DemoService demoService,
      AppModeManager appModeManager, InsightsStatusChecker insightsStatusChecker,
      CoachMessagesService coachMessagesService, AnalyticsLogger analyticsLogger,
      FittingProvider fittingProvider, LifecycleOwner lifecycleOwner, NavController navController,
      Function0<Unit> externalNavigationLambda) {
    return new NavigationViewModel(demoService, appModeManager, insightsStatusChecker, coachMessagesService, analyticsLogger, fittingProvider, lifecycleOwner, navController, externalNavigationLambda);
  }
}
