/*
 * Builds DemoModeExitDialogViewModel objects from two dependencies, a DemoService and an
 * OnboardingWorkflowManagerBase. The factory holds one provider for each. get resolves both in
 * that order and hands them to newInstance, which calls the constructor. The create overloads
 * accept either javax.inject or Dagger providers; javax.inject ones are wrapped with
 * Providers.asDaggerProvider, so the fields always hold Dagger's type.
 */
package com.galvemex.mobileapps.userinterface.demo;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemoModeExitDialogViewModel_Factory implements Factory<DemoModeExitDialogViewModel> {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider;

  public DemoModeExitDialogViewModel_Factory(Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.onboardingWorkflowManagerBaseProvider = onboardingWorkflowManagerBaseProvider;
  }

  @Override
  public DemoModeExitDialogViewModel get() {
    // Nothing is cached here: every get call resolves both providers again and constructs a new
    // view model, so any sharing depends on how the providers are scoped.
    return newInstance(demoServiceProvider.get(), onboardingWorkflowManagerBaseProvider.get());
  }

  public static DemoModeExitDialogViewModel_Factory create(
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    return new DemoModeExitDialogViewModel_Factory(Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(onboardingWorkflowManagerBaseProvider));
  }

  public static DemoModeExitDialogViewModel_Factory create(Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    return new DemoModeExitDialogViewModel_Factory(demoServiceProvider, onboardingWorkflowManagerBaseProvider);
  }

  public static DemoModeExitDialogViewModel newInstance(DemoService demoService,
      OnboardingWorkflowManagerBase onboardingWorkflowManagerBase) {
    return new DemoModeExitDialogViewModel(demoService, onboardingWorkflowManagerBase);
  }
}
