/*
 * Builds AdsWorkflow objects from an InsightsStatusChecker and an ActivityManager. get asks both
 * providers for a value on every call and passes them to newInstance, which calls the constructor
 * with the checker first. The create overloads differ only in the provider type they accept; the
 * javax.inject variant wraps its arguments with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdsWorkflow_Factory implements Factory<AdsWorkflow> {
  private final Provider<InsightsStatusChecker> insightsStatusCheckerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public AdsWorkflow_Factory(Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.insightsStatusCheckerProvider = insightsStatusCheckerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public AdsWorkflow get() {
    // Each call constructs a new AdsWorkflow. No instance is cached here, so any sharing must come
    // from how this factory is scoped by whoever holds it.
    return newInstance(insightsStatusCheckerProvider.get(), activityManagerProvider.get());
  }

  public static AdsWorkflow_Factory create(
      javax.inject.Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider) {
    return new AdsWorkflow_Factory(Providers.asDaggerProvider(insightsStatusCheckerProvider), Providers.asDaggerProvider(activityManagerProvider));
  }

  public static AdsWorkflow_Factory create(Provider<InsightsStatusChecker> insightsStatusCheckerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new AdsWorkflow_Factory(insightsStatusCheckerProvider, activityManagerProvider);
  }

  /**
   * Lets a caller build the workflow from ready values without going through the providers. It
   * adds no checks of its own.
   */
  public static AdsWorkflow newInstance(InsightsStatusChecker insightsStatusChecker,
      ActivityManager activityManager) {
    return new AdsWorkflow(insightsStatusChecker, activityManager);
  }
}
