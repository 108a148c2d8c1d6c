/*
 * Supplies AppModeViewModel objects to Dagger from two providers, one for the app mode manager and
 * one for the app mode workflow manager. get() fetches both, manager first, and passes them to
 * newInstance, which constructs a new view model on every call.
 */
package com.galvemex.mobileapps.userinterface.appmode;

import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModeViewModel_Factory implements Factory<AppModeViewModel> {
  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider;

  public AppModeViewModel_Factory(Provider<AppModeManager> appModeManagerProvider,
      Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider) {
    this.appModeManagerProvider = appModeManagerProvider;
    this.appModeWorkflowManagerProvider = appModeWorkflowManagerProvider;
  }

  @Override
  public AppModeViewModel get() {
    // If the manager provider throws, the workflow manager provider is never called and no view
    // model is built.
    return newInstance(appModeManagerProvider.get(), appModeWorkflowManagerProvider.get());
  }

  public static AppModeViewModel_Factory create(
      javax.inject.Provider<AppModeManager> appModeManagerProvider,
      javax.inject.Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider) {
    // Adapts both javax.inject providers to the Dagger provider type before storing them.
    return new AppModeViewModel_Factory(Providers.asDaggerProvider(appModeManagerProvider), Providers.asDaggerProvider(appModeWorkflowManagerProvider));
  }

  public static AppModeViewModel_Factory create(Provider<AppModeManager> appModeManagerProvider,
      Provider<AppModeWorkflowManager> appModeWorkflowManagerProvider) {
    return new AppModeViewModel_Factory(appModeManagerProvider, appModeWorkflowManagerProvider);
  }

  /**
   * Builds a view model directly from instances the caller already holds, in constructor order.
   */
  public static AppModeViewModel newInstance(AppModeManager appModeManager,
      AppModeWorkflowManager appModeWorkflowManager) {
    return new AppModeViewModel(appModeManager, appModeWorkflowManager);
  }
}
