/*
 * Builds InsightsNotActivatedViewModel objects for Dagger from one provider of an
 * InsightsActivationWorkflowManager. The provider is stored at construction, either as given or
 * wrapped from a javax.inject provider. Each get fetches the workflow manager and passes it to
 * newInstance, which calls the view model constructor. No instance is cached, so every call
 * returns a new view model.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsightsNotActivatedViewModel_Factory implements Factory<InsightsNotActivatedViewModel> {
  private final Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider;

  public InsightsNotActivatedViewModel_Factory(
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    this.insightsActivationWorkflowManagerProvider = insightsActivationWorkflowManagerProvider;
  }

  @Override
  public InsightsNotActivatedViewModel get() {
    // If the provider throws, the exception propagates and no view model is built.
    return newInstance(insightsActivationWorkflowManagerProvider.get());
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider so both overloads store the same
  // type.
  public static InsightsNotActivatedViewModel_Factory create(
      javax.inject.Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    return new InsightsNotActivatedViewModel_Factory(Providers.asDaggerProvider(insightsActivationWorkflowManagerProvider));
  }

  public static InsightsNotActivatedViewModel_Factory create(
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    return new InsightsNotActivatedViewModel_Factory(insightsActivationWorkflowManagerProvider);
  }

  // Construction path shared by get and by direct callers.
  public static InsightsNotActivatedViewModel newInstance(
      InsightsActivationWorkflowManager insightsActivationWorkflowManager) {
    return new InsightsNotActivatedViewModel(insightsActivationWorkflowManager);
  }
}
