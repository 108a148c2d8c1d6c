/*
 * Creates EmulationDatasetSelectionViewModel objects from an EmulationDatasetService and an
 * OnboardingWorkflowManagerBase. Two providers are captured at construction. get resolves the
 * dataset service first and the workflow manager second, then newInstance passes both to the
 * constructor in that order. The create overloads differ only in the provider type they accept;
 * javax.inject providers are converted with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.demo;

import com.galvemex.mobileapps.userinterface.EmulationDatasetService;
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmulationDatasetSelectionViewModel_Factory implements Factory<EmulationDatasetSelectionViewModel> {
  private final Provider<EmulationDatasetService> emulationDatasetServiceProvider;

  /**
   * Declared as the base type, so the view model receives whichever OnboardingWorkflowManagerBase
   * subtype the graph binds.
   */
  private final Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider;

  public EmulationDatasetSelectionViewModel_Factory(
      Provider<EmulationDatasetService> emulationDatasetServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider) {
    this.emulationDatasetServiceProvider = emulationDatasetServiceProvider;
    this.onboardingWorkflowManagerProvider = onboardingWorkflowManagerProvider;
  }

  @Override
  public EmulationDatasetSelectionViewModel get() {
    // Both dependencies are fetched anew on each call, and a separate view model results every
    // time.
    return newInstance(emulationDatasetServiceProvider.get(), onboardingWorkflowManagerProvider.get());
  }

  public static EmulationDatasetSelectionViewModel_Factory create(
      javax.inject.Provider<EmulationDatasetService> emulationDatasetServiceProvider,
      javax.inject.Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider) {
    return new EmulationDatasetSelectionViewModel_Factory(Providers.asDaggerProvider(emulationDatasetServiceProvider), Providers.asDaggerProvider(onboardingWorkflowManagerProvider));
  }

  public static EmulationDatasetSelectionViewModel_Factory create(
      Provider<EmulationDatasetService> emulationDatasetServiceProvider,
      Provider<OnboardingWorkflowManagerBase> onboardingWorkflowManagerProvider) {
    return new EmulationDatasetSelectionViewModel_Factory(emulationDatasetServiceProvider, onboardingWorkflowManagerProvider);
  }

  /**
   * Static, so callers holding both objects can build a view model without a factory instance.
   */
  public static EmulationDatasetSelectionViewModel newInstance(
      EmulationDatasetService emulationDatasetService,
      OnboardingWorkflowManagerBase onboardingWorkflowManager) {
    return new EmulationDatasetSelectionViewModel(emulationDatasetService, onboardingWorkflowManager);
  }
}
