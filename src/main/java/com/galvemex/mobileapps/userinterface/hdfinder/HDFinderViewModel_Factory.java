/*
 * Creates HDFinderViewModel objects from an HDFinderManager, an HDFinderEventLogger, a
 * GlobalLocationStateService and a SaveLocationForConnectedHisUseCase. The four providers are
 * captured once, either directly or through the javax.inject create overload, which adapts them
 * first. get resolves them in that order and
 * passes the values to newInstance, which calls the constructor with the same arguments.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

import com.galvemex.hdfinder.api.HDFinderEventLogger;
import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.hdfinder.usecase.location.SaveLocationForConnectedHisUseCase;
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDFinderViewModel_Factory implements Factory<HDFinderViewModel> {
  private final Provider<HDFinderManager> hdFinderManagerProvider;

  private final Provider<HDFinderEventLogger> hdFinderEventLoggerProvider;

  private final Provider<GlobalLocationStateService> globalLocationStateServiceProvider;

  private final Provider<SaveLocationForConnectedHisUseCase> saveLocationForConnectedHisUseCaseProvider;

  public HDFinderViewModel_Factory(Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<SaveLocationForConnectedHisUseCase> saveLocationForConnectedHisUseCaseProvider) {
    this.hdFinderManagerProvider = hdFinderManagerProvider;
    this.hdFinderEventLoggerProvider = hdFinderEventLoggerProvider;
    this.globalLocationStateServiceProvider = globalLocationStateServiceProvider;
    this.saveLocationForConnectedHisUseCaseProvider = saveLocationForConnectedHisUseCaseProvider;
  }

  @Override
  public HDFinderViewModel get() {
    // Returns a fresh view model per call. Whether its manager and logger are shared instances
    // depends only on how their providers are scoped.
    return newInstance(hdFinderManagerProvider.get(), hdFinderEventLoggerProvider.get(), globalLocationStateServiceProvider.get(), saveLocationForConnectedHisUseCaseProvider.get());
  }

  public static HDFinderViewModel_Factory create(
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider,
      javax.inject.Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      javax.inject.Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      javax.inject.Provider<SaveLocationForConnectedHisUseCase> saveLocationForConnectedHisUseCaseProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider before storing it, so get
    // behaves the same whichever overload built the factory.
    return new HDFinderViewModel_Factory(Providers.asDaggerProvider(hdFinderManagerProvider), Providers.asDaggerProvider(hdFinderEventLoggerProvider), Providers.asDaggerProvider(globalLocationStateServiceProvider), Providers.asDaggerProvider(saveLocationForConnectedHisUseCaseProvider));
  }

  public static HDFinderViewModel_Factory create(Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      Provider<GlobalLocationStateService> globalLocationStateServiceProvider,
      Provider<SaveLocationForConnectedHisUseCase> saveLocationForConnectedHisUseCaseProvider) {
    return new HDFinderViewModel_Factory(hdFinderManagerProvider, hdFinderEventLoggerProvider, globalLocationStateServiceProvider, saveLocationForConnectedHisUseCaseProvider);
  }

  /**
   * Skips the providers and calls the constructor with the given values, in the same order.
   */
  public static HDFinderViewModel newInstance(HDFinderManager hdFinderManager,
      HDFinderEventLogger hdFinderEventLogger,
      GlobalLocationStateService globalLocationStateService,
      SaveLocationForConnectedHisUseCase saveLocationForConnectedHisUseCase) {
    return new HDFinderViewModel(hdFinderManager, hdFinderEventLogger, globalLocationStateService, saveLocationForConnectedHisUseCase);
  }
}
