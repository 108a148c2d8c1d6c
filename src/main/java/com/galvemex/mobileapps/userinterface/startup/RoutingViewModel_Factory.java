/*
 * Constructs RoutingViewModel instances for Dagger from an onboarding workflow manager and an
 * ActivityManager. get pulls one value from each provider in that order and passes them to
 * newInstance, which calls the constructor with the same argument order, so every get call builds
 * a new view model. The static create overloads take either standard javax.inject providers, which
 * are adapted to Dagger's Provider type, or Dagger providers, which are stored directly.
 */
package com.galvemex.mobileapps.userinterface.startup;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RoutingViewModel_Factory implements Factory<RoutingViewModel> {
  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public RoutingViewModel_Factory(
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider,
      Provider<ActivityManager> activityManagerProvider) {
    this.onboardingWorkflowManagerBaseProvider = onboardingWorkflowManagerBaseProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public RoutingViewModel get() {
    return newInstance(
        onboardingWorkflowManagerBaseProvider.get(), activityManagerProvider.get());
  }

  public static RoutingViewModel_Factory create(
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider) {
    return new RoutingViewModel_Factory(
        Providers.asDaggerProvider(onboardingWorkflowManagerBaseProvider),
        Providers.asDaggerProvider(activityManagerProvider));
  }

  public static RoutingViewModel_Factory create(
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new RoutingViewModel_Factory(
        onboardingWorkflowManagerBaseProvider, activityManagerProvider);
  }

  public static RoutingViewModel newInstance(
      OnboardingWorkflowManagerBase onboardingWorkflowManagerBase,
      ActivityManager activityManager) {
    // The two parameters have different types. If the constructor's parameter order changed, this
    // line would fail to compile rather than silently swap the arguments.
    return new RoutingViewModel(onboardingWorkflowManagerBase, activityManager);
  }
}
