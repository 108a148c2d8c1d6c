/*
 * Creates FdaWarningViewModel instances for Dagger from an ActivityManager and an
 * IntroductionWorkflowManager. Both dependencies are kept as providers and resolved only when get
 * runs. Constructing the factory therefore triggers no work, and each get receives whatever
 * instances those providers' bindings hand out. Either create overload yields the same factory,
 * and the javax.inject version first adapts each provider with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.fda;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FdaWarningViewModel_Factory implements Factory<FdaWarningViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider;

  public FdaWarningViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.introductionWorkflowManagerProvider = introductionWorkflowManagerProvider;
  }

  @Override
  public FdaWarningViewModel get() {
    // Resolves the activity manager before the workflow manager, matching the order of the view
    // model's constructor parameters in newInstance.
    return newInstance(activityManagerProvider.get(), introductionWorkflowManagerProvider.get());
  }

  public static FdaWarningViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider) {
    return new FdaWarningViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(introductionWorkflowManagerProvider));
  }

  public static FdaWarningViewModel_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<IntroductionWorkflowManager> introductionWorkflowManagerProvider) {
    return new FdaWarningViewModel_Factory(activityManagerProvider, introductionWorkflowManagerProvider);
  }

  /**
   * Usable without any provider when both dependencies are already at hand.
   */
  public static FdaWarningViewModel newInstance(ActivityManager activityManager,
      IntroductionWorkflowManager introductionWorkflowManager) {
    return new FdaWarningViewModel(activityManager, introductionWorkflowManager);
  }
}
