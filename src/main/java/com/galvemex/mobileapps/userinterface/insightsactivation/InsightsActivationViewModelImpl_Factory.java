/*
 * Builds InsightsActivationViewModelImpl objects for Dagger from an ActivityManager provider and
 * an InsightsActivationWorkflowManager provider. Both providers are set once in the constructor,
 * either as given or after javax.inject providers are wrapped. Each get fetches the two
 * dependencies in that order and hands them to newInstance, which calls the view model
 * constructor. The factory caches nothing, so every get call returns a distinct view model.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsightsActivationViewModelImpl_Factory implements Factory<InsightsActivationViewModelImpl> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider;

  public InsightsActivationViewModelImpl_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.insightsActivationWorkflowManagerProvider = insightsActivationWorkflowManagerProvider;
  }

  @Override
  public InsightsActivationViewModelImpl get() {
    // The ActivityManager is fetched first. An exception from either provider aborts the call
    // before the view model is constructed.
    return newInstance(activityManagerProvider.get(), insightsActivationWorkflowManagerProvider.get());
  }

  // Overload for javax.inject providers. Each is adapted with Providers.asDaggerProvider, so this
  // factory only ever stores dagger.internal.Provider instances.
  public static InsightsActivationViewModelImpl_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    return new InsightsActivationViewModelImpl_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(insightsActivationWorkflowManagerProvider));
  }

  public static InsightsActivationViewModelImpl_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    return new InsightsActivationViewModelImpl_Factory(activityManagerProvider, insightsActivationWorkflowManagerProvider);
  }

  // Constructs the view model from ready dependencies. get delegates here so there is a single
  // construction path.
  public static InsightsActivationViewModelImpl newInstance(ActivityManager activityManager,
      InsightsActivationWorkflowManager insightsActivationWorkflowManager) {
    return new InsightsActivationViewModelImpl(activityManager, insightsActivationWorkflowManager);
  }
}
