/*
 * Assembles HDFinderManagerImpl from seven collaborators: an
 * ObservableNullableBooleanState.Factory, an HDFinderEventLogger, a PermissionStateProvider, a
 * SaveCurrentHisLocationUseCase, a MonitoringManager, an AppStateProvider and a PairingService. A
 * constructor or create overload captures the providers once. Each get call resolves all seven and
 * hands them to newInstance, which calls the HDFinderManagerImpl constructor directly. Nothing is
 * cached in this class, so every get builds a separate manager.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

import com.galvemex.hdfinder.api.HDFinderEventLogger;
import com.galvemex.hdfinder.usecase.location.AppStateProvider;
import com.galvemex.hdfinder.usecase.location.SaveCurrentHisLocationUseCase;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.util.ObservableNullableBooleanState;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDFinderManagerImpl_Factory implements Factory<HDFinderManagerImpl> {
  /**
   * Yields the nested ObservableNullableBooleanState.Factory type, a factory object, not a state
   * value.
   */
  private final Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider;

  private final Provider<HDFinderEventLogger> hdFinderEventLoggerProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<SaveCurrentHisLocationUseCase> saveCurrentHisLocationUseCaseProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  /**
   * Named applicationStateProvider but typed as a provider of AppStateProvider. The same name
   * carries through to the constructor and newInstance parameters.
   */
  private final Provider<AppStateProvider> applicationStateProvider;

  private final Provider<PairingService> pairingServiceProvider;

  /**
   * The seven providers keep one fixed order across this constructor, both create overloads and
   * newInstance. Because all seven types differ, a mismatch fails to compile rather than wiring
   * the wrong dependency.
   */
  public HDFinderManagerImpl_Factory(
      Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<SaveCurrentHisLocationUseCase> saveCurrentHisLocationUseCaseProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<AppStateProvider> applicationStateProvider,
      Provider<PairingService> pairingServiceProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.hdFinderEventLoggerProvider = hdFinderEventLoggerProvider;
    this.permissionStateProvider = permissionStateProvider;
    this.saveCurrentHisLocationUseCaseProvider = saveCurrentHisLocationUseCaseProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.applicationStateProvider = applicationStateProvider;
    this.pairingServiceProvider = pairingServiceProvider;
  }

  @Override
  public HDFinderManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the state factory to the pairing service. If one throws, the later ones are never asked
    // and no manager is built.
    return newInstance(stateFactoryProvider.get(), hdFinderEventLoggerProvider.get(), permissionStateProvider.get(), saveCurrentHisLocationUseCaseProvider.get(), monitoringManagerProvider.get(), applicationStateProvider.get(), pairingServiceProvider.get());
  }

  public static HDFinderManagerImpl_Factory create(
      javax.inject.Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      javax.inject.Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<SaveCurrentHisLocationUseCase> saveCurrentHisLocationUseCaseProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<AppStateProvider> applicationStateProvider,
      javax.inject.Provider<PairingService> pairingServiceProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so the fields hold only
    // Dagger's Provider type. The overload below stores its arguments without wrapping.
    return new HDFinderManagerImpl_Factory(Providers.asDaggerProvider(stateFactoryProvider), Providers.asDaggerProvider(hdFinderEventLoggerProvider), Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(saveCurrentHisLocationUseCaseProvider), Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(applicationStateProvider), Providers.asDaggerProvider(pairingServiceProvider));
  }

  public static HDFinderManagerImpl_Factory create(
      Provider<ObservableNullableBooleanState.Factory> stateFactoryProvider,
      Provider<HDFinderEventLogger> hdFinderEventLoggerProvider,
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<SaveCurrentHisLocationUseCase> saveCurrentHisLocationUseCaseProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<AppStateProvider> applicationStateProvider,
      Provider<PairingService> pairingServiceProvider) {
    return new HDFinderManagerImpl_Factory(stateFactoryProvider, hdFinderEventLoggerProvider, permissionStateProvider, saveCurrentHisLocationUseCaseProvider, monitoringManagerProvider, applicationStateProvider, pairingServiceProvider);
  }

  /**
   * A static entry point for callers that already hold the seven instances. It bypasses the
   * providers entirely and forwards the values unchanged to the HDFinderManagerImpl constructor.
   */
  public static HDFinderManagerImpl newInstance(
      ObservableNullableBooleanState.Factory stateFactory,
      HDFinderEventLogger hdFinderEventLogger, PermissionStateProvider permissionStateProvider,
      SaveCurrentHisLocationUseCase saveCurrentHisLocationUseCase,
      MonitoringManager monitoringManager, AppStateProvider applicationStateProvider,
      PairingService pairingService) {
    return new HDFinderManagerImpl(stateFactory, hdFinderEventLogger, permissionStateProvider, saveCurrentHisLocationUseCase, monitoringManager, applicationStateProvider, pairingService);
  }
}
