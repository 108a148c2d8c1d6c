/*
 * Builds PairingLocationViewModel instances from four providers: a location workflow manager, an
 * ActivityManager from the app's common utility package, a demo service and an onboarding workflow
 * manager. get() pulls one value from each provider and hands them to newInstance, which always
 * calls the constructor. As a result every get() creates a fresh view model, and any sharing has
 * to come from how this factory is wrapped. The same view model type is injected into the error,
 * permission and turn-on location fragments.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location;

import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingLocationViewModel_Factory implements Factory<PairingLocationViewModel> {
  private final Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider;

  public PairingLocationViewModel_Factory(
      Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    this.pairingLocationWorkflowManagerProvider = pairingLocationWorkflowManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.onboardingWorkflowManagerBaseProvider = onboardingWorkflowManagerBaseProvider;
  }

  @Override
  public PairingLocationViewModel get() {
    // Values are fetched in constructor order, one get() per provider per call. A throwing
    // provider aborts construction before any later provider is consulted.
    return newInstance(
        pairingLocationWorkflowManagerProvider.get(), activityManagerProvider.get(), demoServiceProvider.get(), onboardingWorkflowManagerBaseProvider.get());
  }

  public static PairingLocationViewModel_Factory create(
      javax.inject.Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider so the stored fields are
    // Dagger providers whichever entry point is used.
    return new PairingLocationViewModel_Factory(
        Providers.asDaggerProvider(pairingLocationWorkflowManagerProvider),
        Providers.asDaggerProvider(activityManagerProvider),
        Providers.asDaggerProvider(demoServiceProvider),
        Providers.asDaggerProvider(onboardingWorkflowManagerBaseProvider));
  }

  public static PairingLocationViewModel_Factory create(
      Provider<PairingLocationWorkflowManager> pairingLocationWorkflowManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerBaseProvider) {
    // Stores the given Dagger providers unchanged.
    return new PairingLocationViewModel_Factory(
        pairingLocationWorkflowManagerProvider, activityManagerProvider, demoServiceProvider, onboardingWorkflowManagerBaseProvider);
  }

  /**
   * Provider-free construction path shared with get(). The argument order must match the
   * PairingLocationViewModel constructor, since all four are passed positionally.
   */
  public static PairingLocationViewModel newInstance(
      PairingLocationWorkflowManager pairingLocationWorkflowManager, ActivityManager activityManager, DemoService demoService, OnboardingWorkflowManagerBase onboardingWorkflowManagerBase) {
    return new PairingLocationViewModel(
        pairingLocationWorkflowManager, activityManager, demoService, onboardingWorkflowManagerBase);
  }
}
