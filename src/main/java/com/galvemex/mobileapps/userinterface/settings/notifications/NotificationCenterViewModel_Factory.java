/*
 * Builds NotificationCenterViewModel instances from five dependency providers that are kept for
 * the factory's whole lifetime. get pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor positionally. The two create overloads
 * differ only in the provider type they take: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, and Dagger providers are stored as they are. newInstance uses no
 * factory state, so code that already holds the five values can build a view model without any
 * providers.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  /**
   * Providers are stored unresolved, so building the factory builds none of the dependencies;
   * nothing is fetched until get runs.
   */
  private final Provider<CoachMessagesService> coachMessagesServiceProvider;

  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  private final Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider;

  private final Provider<PermissionCheckHelper> permissionCheckHelperProvider;

  private final Provider<DemoService> demoServiceProvider;

  public NotificationCenterViewModel_Factory(Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      Provider<PermissionCheckHelper> permissionCheckHelperProvider,
      Provider<DemoService> demoServiceProvider) {
    this.coachMessagesServiceProvider = coachMessagesServiceProvider;
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
    this.insightFeaturesLocalStoreProvider = insightFeaturesLocalStoreProvider;
    this.permissionCheckHelperProvider = permissionCheckHelperProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // Every call resolves all five providers again and constructs a fresh view model. The argument
    // order follows newInstance's parameter order. If any provider's get throws, the exception
    // propagates and no view model is created.
    return newInstance(coachMessagesServiceProvider.get(), insightsStatusCheckerProvider.get(), insightFeaturesLocalStoreProvider.get(), permissionCheckHelperProvider.get(), demoServiceProvider.get());
  }

  /**
   * Java picks between this overload and the next by the static type of the arguments, so a caller
   * holding javax.inject providers lands here and gets them wrapped.
   */
  public static NotificationCenterViewModel_Factory create(
      javax.inject.Provider<CoachMessagesService> coachMessagesServiceProvider,
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      javax.inject.Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      javax.inject.Provider<PermissionCheckHelper> permissionCheckHelperProvider,
      javax.inject.Provider<DemoService> demoServiceProvider) {
    return new NotificationCenterViewModel_Factory(Providers.asDaggerProvider(coachMessagesServiceProvider), Providers.asDaggerProvider(insightsStatusCheckerProvider), Providers.asDaggerProvider(insightFeaturesLocalStoreProvider), Providers.asDaggerProvider(permissionCheckHelperProvider), Providers.asDaggerProvider(demoServiceProvider));
  }

  /**
   * Dagger providers need no adapting and go straight to the constructor.
   */
  public static NotificationCenterViewModel_Factory create(
      Provider<CoachMessagesService> coachMessagesServiceProvider,
      Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider,
      Provider<PermissionCheckHelper> permissionCheckHelperProvider,
      Provider<DemoService> demoServiceProvider) {
    return new NotificationCenterViewModel_Factory(coachMessagesServiceProvider, insightsStatusCheckerProvider, insightFeaturesLocalStoreProvider, permissionCheckHelperProvider, demoServiceProvider);
  }

  /**
   * Builds the view model directly from already resolved values. This keeps the constructor call
   * in one place that both get and outside callers can use.
   */
  public static NotificationCenterViewModel newInstance(CoachMessagesService coachMessagesService,
      InsightsStatusChecker insightsStatusChecker,
      InsightFeaturesLocalStore insightFeaturesLocalStore,
      PermissionCheckHelper permissionCheckHelper, DemoService demoService) {
    return new NotificationCenterViewModel(coachMessagesService, insightsStatusChecker, insightFeaturesLocalStore, permissionCheckHelper, demoService);
  }
}
