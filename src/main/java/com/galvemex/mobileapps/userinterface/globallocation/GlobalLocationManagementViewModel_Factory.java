/*
 * Builds GlobalLocationManagementViewModel instances for Dagger from three dependencies: an
 * ActivityManager, a GlobalLocationManagementWorkflowManager and a GlobalLocationStateService.
 * Each is held as a provider and resolved only when get runs, so creating the factory creates none
 * of them, and each view model receives whatever those providers return at that moment. The two
 * create overloads produce the same kind of factory, and the javax.inject one wraps every provider
 * with Providers.asDaggerProvider first. The constructor stores providers without checking for
 * null, so a null provider passed to the dagger.internal overload surfaces only when get is
 * called.
 */
package com.galvemex.mobileapps.userinterface.globallocation;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GlobalLocationManagementViewModel_Factory implements Factory<GlobalLocationManagementViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider;

  private final Provider<GlobalLocationStateService> globalLocationStateServiceProvider;

  public GlobalLocationManagementViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.globalLocationManagementWorkflowManagerProvider = globalLocationManagementWorkflowManagerProvider;
    this.globalLocationStateServiceProvider = globalLocationStateServiceProvider;
  }

  @Override
  public GlobalLocationManagementViewModel get() {
    // Queries the providers in the order activity manager, workflow manager, state service. This
    // is also the parameter order that newInstance and the view model constructor expect.
    return newInstance(activityManagerProvider.get(), globalLocationManagementWorkflowManagerProvider.get(), globalLocationStateServiceProvider.get());
  }

  public static GlobalLocationManagementViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      javax.inject.Provider<GlobalLocationStateService> globalLocationStateServiceProvider) {
    return new GlobalLocationManagementViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(globalLocationManagementWorkflowManagerProvider), Providers.asDaggerProvider(globalLocationStateServiceProvider));
  }

  public static GlobalLocationManagementViewModel_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<GlobalLocationManagementWorkflowManager> globalLocationManagementWorkflowManagerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider) {
    return new GlobalLocationManagementViewModel_Factory(activityManagerProvider, globalLocationManagementWorkflowManagerProvider, globalLocationStateServiceProvider);
  }

  /**
   * Builds a view model directly from instances the caller already holds, skipping the providers
   * altogether.
   */
  public static GlobalLocationManagementViewModel newInstance(ActivityManager activityManager,
      GlobalLocationManagementWorkflowManager globalLocationManagementWorkflowManager,
      GlobalLocationStateService globalLocationStateService) {
    return new GlobalLocationManagementViewModel(activityManager, globalLocationManagementWorkflowManager, globalLocationStateService);
  }
}
