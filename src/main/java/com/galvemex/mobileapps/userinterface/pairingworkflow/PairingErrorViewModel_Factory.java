/*
 * Creates PairingErrorViewModel objects from three dependency providers: the pairing workflow
 * manager, a platform logger and a translation manager. get resolves all three and hands them to
 * newInstance, the only place that calls the view model constructor. A change to that
 * constructor's parameters must therefore be mirrored in the fields, both create overloads and
 * get. The overload taking javax.inject providers converts each one through
 * Providers.asDaggerProvider before building the factory; the other overload stores them
 * unchanged.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingErrorViewModel_Factory implements Factory<PairingErrorViewModel> {
  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public PairingErrorViewModel_Factory(Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  /**
   * Every call yields a new view model and asks each provider again, so whether the workflow
   * manager is shared between screens depends only on its binding scope.
   */
  @Override
  public PairingErrorViewModel get() {
    return newInstance(pairingWorkflowManagerProvider.get(), platformLoggerProvider.get(), translationManagerProvider.get());
  }

  public static PairingErrorViewModel_Factory create(
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<TranslationManager> translationManagerProvider) {
    return new PairingErrorViewModel_Factory(Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(translationManagerProvider));
  }

  public static PairingErrorViewModel_Factory create(
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new PairingErrorViewModel_Factory(pairingWorkflowManagerProvider, platformLoggerProvider, translationManagerProvider);
  }

  /**
   * Static, so a caller can construct the view model from already-resolved values without holding
   * a factory instance.
   */
  public static PairingErrorViewModel newInstance(PairingWorkflowManager pairingWorkflowManager,
      PlatformLogger platformLogger, TranslationManager translationManager) {
    return new PairingErrorViewModel(pairingWorkflowManager, platformLogger, translationManager);
  }
}
