/*
 * Creates NotificationsPermissionViewModel instances for Dagger from a single
 * InsightsActivationWorkflowManager. The factory keeps the provider for that manager, and each get
 * call asks it once before constructing a new view model through newInstance. The two create
 * overloads differ only in the provider type they accept.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationsPermissionViewModel_Factory implements Factory<NotificationsPermissionViewModel> {
  private final Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider;

  public NotificationsPermissionViewModel_Factory(
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    this.insightsActivationWorkflowManagerProvider = insightsActivationWorkflowManagerProvider;
  }

  @Override
  public NotificationsPermissionViewModel get() {
    // A new view model is built on every call. Whether the workflow manager is shared between
    // those view models depends on how its provider is scoped.
    return newInstance(insightsActivationWorkflowManagerProvider.get());
  }

  public static NotificationsPermissionViewModel_Factory create(
      javax.inject.Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider so the stored field
    // always holds a dagger.internal.Provider.
    return new NotificationsPermissionViewModel_Factory(Providers.asDaggerProvider(insightsActivationWorkflowManagerProvider));
  }

  public static NotificationsPermissionViewModel_Factory create(
      Provider<InsightsActivationWorkflowManager> insightsActivationWorkflowManagerProvider) {
    return new NotificationsPermissionViewModel_Factory(insightsActivationWorkflowManagerProvider);
  }

  public static NotificationsPermissionViewModel newInstance(
      InsightsActivationWorkflowManager insightsActivationWorkflowManager) {
    // Callers that already hold a workflow manager can build the view model here without any
    // provider.
    return new NotificationsPermissionViewModel(insightsActivationWorkflowManager);
  }
}
