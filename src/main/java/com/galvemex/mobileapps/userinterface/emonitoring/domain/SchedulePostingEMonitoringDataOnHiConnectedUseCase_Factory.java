/*
 * Assembles SchedulePostingEMonitoringDataOnHiConnectedUseCase from eight collaborators:
 * e-monitoring storage, a MonitoringManager, the posting use case, an AppStateProvider,
 * StayConnectedState, DemoService, PairingService and PairingManager. The factory stores one
 * provider per collaborator. get() resolves all eight in constructor order and hands them to
 * newInstance, the single call site of the constructor. The parameter list is repeated in the
 * constructor, both create overloads, get() and newInstance, so adding, removing or reordering a
 * dependency means editing all five in step. Because all eight types differ, an ordering mismatch
 * fails to compile.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain;

import com.galvemex.hdfinder.usecase.location.AppStateProvider;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage;
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory implements Factory<SchedulePostingEMonitoringDataOnHiConnectedUseCase> {
  /**
   * PostEMonitoringDataUseCase also takes an EMonitoringStorage, so whether it and this use case
   * share one storage object depends on how the graph scopes that binding.
   */
  private final Provider<EMonitoringStorage> eMonitoringStorageProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  /**
   * If this is bound to PostEMonitoringDataUseCase_Factory, each resolution here builds a new
   * posting use case, which in turn resolves its fetch use case, API and storage.
   */
  private final Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider;

  /**
   * This is a Provider of AppStateProvider, so calling get() on it yields the AppStateProvider
   * itself.
   */
  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<StayConnectedState> stayConnectedStateProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<PairingService> pairingServiceProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory(
      Provider<EMonitoringStorage> eMonitoringStorageProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider, Provider<PairingService> pairingServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.eMonitoringStorageProvider = eMonitoringStorageProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.postEMonitoringDataUseCaseProvider = postEMonitoringDataUseCaseProvider;
    this.appStateProvider = appStateProvider;
    this.stayConnectedStateProvider = stayConnectedStateProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public SchedulePostingEMonitoringDataOnHiConnectedUseCase get() {
    // Resolution runs left to right across all eight providers. Each call builds a fresh use case,
    // and a failure in any provider stops construction before the constructor runs.
    return newInstance(eMonitoringStorageProvider.get(), monitoringManagerProvider.get(), postEMonitoringDataUseCaseProvider.get(), appStateProvider.get(), stayConnectedStateProvider.get(), demoServiceProvider.get(), pairingServiceProvider.get(), pairingManagerProvider.get());
  }

  public static SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory create(
      javax.inject.Provider<EMonitoringStorage> eMonitoringStorageProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      javax.inject.Provider<AppStateProvider> appStateProvider,
      javax.inject.Provider<StayConnectedState> stayConnectedStateProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<PairingService> pairingServiceProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider) {
    // Each of the eight javax.inject providers is wrapped individually, preserving the
    // constructor's argument order.
    return new SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory(Providers.asDaggerProvider(eMonitoringStorageProvider), Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(postEMonitoringDataUseCaseProvider), Providers.asDaggerProvider(appStateProvider), Providers.asDaggerProvider(stayConnectedStateProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(pairingServiceProvider), Providers.asDaggerProvider(pairingManagerProvider));
  }

  public static SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory create(
      Provider<EMonitoringStorage> eMonitoringStorageProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<StayConnectedState> stayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider, Provider<PairingService> pairingServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new SchedulePostingEMonitoringDataOnHiConnectedUseCase_Factory(eMonitoringStorageProvider, monitoringManagerProvider, postEMonitoringDataUseCaseProvider, appStateProvider, stayConnectedStateProvider, demoServiceProvider, pairingServiceProvider, pairingManagerProvider);
  }

  public static SchedulePostingEMonitoringDataOnHiConnectedUseCase newInstance(
      EMonitoringStorage eMonitoringStorage, MonitoringManager monitoringManager,
      PostEMonitoringDataUseCase postEMonitoringDataUseCase, AppStateProvider appStateProvider,
      StayConnectedState stayConnectedState, DemoService demoService,
      PairingService pairingService, PairingManager pairingManager) {
    // Passes arguments through unchanged and with no null checks; the use case receives exactly
    // what the providers produced.
    return new SchedulePostingEMonitoringDataOnHiConnectedUseCase(eMonitoringStorage, monitoringManager, postEMonitoringDataUseCase, appStateProvider, stayConnectedState, demoService, pairingService, pairingManager);
  }
}
