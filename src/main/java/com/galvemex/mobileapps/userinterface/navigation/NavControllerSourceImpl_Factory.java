/*
 * Supplies NavControllerSourceImpl objects built around a single ActivityManager dependency. get
 * resolves the provider on each call and passes the result through newInstance to the constructor,
 * so each call yields a new instance.
 */
package com.galvemex.mobileapps.userinterface.navigation;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavControllerSourceImpl_Factory implements Factory<NavControllerSourceImpl> {
  private final Provider<ActivityManager> activityManagerProvider;

  public NavControllerSourceImpl_Factory(Provider<ActivityManager> activityManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public NavControllerSourceImpl get() {
    return newInstance(activityManagerProvider.get());
  }

  public static NavControllerSourceImpl_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the other overload stores a
    // Dagger provider as given.
    return new NavControllerSourceImpl_Factory(Providers.asDaggerProvider(activityManagerProvider));
  }

  public static NavControllerSourceImpl_Factory create(
      Provider<ActivityManager> activityManagerProvider) {
    return new NavControllerSourceImpl_Factory(activityManagerProvider);
  }

  /**
   * Skips the provider entirely for callers that already hold an ActivityManager.
   */
  public static NavControllerSourceImpl newInstance(ActivityManager activityManager) {
    return new NavControllerSourceImpl(activityManager);
  }
}
