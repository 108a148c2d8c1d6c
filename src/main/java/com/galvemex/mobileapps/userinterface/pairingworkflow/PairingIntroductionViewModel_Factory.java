/*
 * Supplies PairingIntroductionViewModel instances from four providers: the activity manager, the
 * pairing workflow manager, the demo service and an onboarding workflow manager typed as its base
 * class. get pulls one value from each provider and passes them to newInstance, the only call site
 * of the view model constructor here. Two create overloads build the factory: one adapts
 * javax.inject providers through Providers.asDaggerProvider, and one stores Dagger providers
 * directly. Nothing is cached, so each get returns a new view model.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingIntroductionViewModel_Factory implements Factory<PairingIntroductionViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<DemoService> demoServiceProvider;

  /**
   * Declared with the base type OnboardingWorkflowManagerBase, so the binding behind this provider
   * decides which concrete onboarding manager the view model receives.
   */
  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider;

  public PairingIntroductionViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.onboardingWorkflowManagerBaseProvider = onboardingWorkflowManagerBaseProvider;
  }

  /**
   * Reads the providers in the order activity manager, pairing manager, demo service, onboarding
   * manager. An exception from any of them stops construction, and no partial view model is
   * returned.
   */
  @Override
  public PairingIntroductionViewModel get() {
    return newInstance(activityManagerProvider.get(), pairingWorkflowManagerProvider.get(), demoServiceProvider.get(), onboardingWorkflowManagerBaseProvider.get());
  }

  public static PairingIntroductionViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    return new PairingIntroductionViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(onboardingWorkflowManagerBaseProvider));
  }

  public static PairingIntroductionViewModel_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    return new PairingIntroductionViewModel_Factory(activityManagerProvider, pairingWorkflowManagerProvider, demoServiceProvider, onboardingWorkflowManagerBaseProvider);
  }

  /**
   * Takes already-resolved values, so it builds the view model without any providers when a caller
   * already holds the dependencies.
   */
  public static PairingIntroductionViewModel newInstance(ActivityManager activityManager,
      PairingWorkflowManager pairingWorkflowManager, DemoService demoService,
      OnboardingWorkflowManagerBase onboardingWorkflowManagerBase) {
    return new PairingIntroductionViewModel(activityManager, pairingWorkflowManager, demoService, onboardingWorkflowManagerBase);
  }
}
