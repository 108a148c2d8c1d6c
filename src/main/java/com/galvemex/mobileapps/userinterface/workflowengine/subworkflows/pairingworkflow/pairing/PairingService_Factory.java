/*
 * Supplies PairingService instances to Dagger from two providers, one for the asynchronous pairing
 * workflow service and one for the started-services use case. get() resolves both on every call
 * and passes them to newInstance, which runs the constructor, so each call yields a new
 * PairingService.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing;

import com.galvemex.mobileapps.application.services.StartedServicesUseCase;
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingService_Factory implements Factory<PairingService> {
  /**
   * Despite its name, this provider yields the PairingWorkflowServiceAsync, which newInstance
   * passes as PairingService's first argument.
   */
  private final Provider<PairingWorkflowServiceAsync> pairingServiceProvider;

  private final Provider<StartedServicesUseCase> startedServicesUseCaseProvider;

  public PairingService_Factory(Provider<PairingWorkflowServiceAsync> pairingServiceProvider,
      Provider<StartedServicesUseCase> startedServicesUseCaseProvider) {
    this.pairingServiceProvider = pairingServiceProvider;
    this.startedServicesUseCaseProvider = startedServicesUseCaseProvider;
  }

  @Override
  public PairingService get() {
    return newInstance(pairingServiceProvider.get(), startedServicesUseCaseProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider; the other overload takes Dagger
   * providers as they are.
   */
  public static PairingService_Factory create(
      javax.inject.Provider<PairingWorkflowServiceAsync> pairingServiceProvider,
      javax.inject.Provider<StartedServicesUseCase> startedServicesUseCaseProvider) {
    return new PairingService_Factory(Providers.asDaggerProvider(pairingServiceProvider),
            Providers.asDaggerProvider(startedServicesUseCaseProvider));
  }

  public static PairingService_Factory create(
      Provider<PairingWorkflowServiceAsync> pairingServiceProvider,
      Provider<StartedServicesUseCase> startedServicesUseCaseProvider) {
    return new PairingService_Factory(pairingServiceProvider, startedServicesUseCaseProvider);
  }

  /**
   * Builds directly from resolved values, bypassing both providers.
   */
  public static PairingService newInstance(PairingWorkflowServiceAsync pairingService,
      StartedServicesUseCase startedServicesUseCase) {
    return new PairingService(pairingService, startedServicesUseCase);
  }
}
