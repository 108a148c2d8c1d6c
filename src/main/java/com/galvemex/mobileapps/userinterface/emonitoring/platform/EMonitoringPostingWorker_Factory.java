/*
 * Builds EMonitoringPostingWorker instances from two runtime values that the caller passes in, a
 * Context and WorkerParameters, plus three dependencies pulled from Dagger providers at call time.
 * The constructor, or either create overload, stores the providers once, and every get call
 * resolves them again, so building the factory creates none of the dependencies. Unlike the other
 * factories here, it implements no Factory interface, because its get needs two arguments that a
 * no-argument get could not supply.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.platform;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.hdfinder.usecase.location.AppStateProvider;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.PostEMonitoringDataUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMonitoringPostingWorker_Factory {
  private final Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  public EMonitoringPostingWorker_Factory(
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.postEMonitoringDataUseCaseProvider = postEMonitoringDataUseCaseProvider;
    this.appStateProvider = appStateProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  /**
   * Each call resolves the three providers in parameter order and passes the results to
   * newInstance, along with the caller's context and parameters unchanged. Whether repeated calls
   * share dependency instances depends on the providers' own bindings.
   */
  public EMonitoringPostingWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, postEMonitoringDataUseCaseProvider.get(), appStateProvider.get(), monitoringManagerProvider.get());
  }

  public static EMonitoringPostingWorker_Factory create(
      javax.inject.Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      javax.inject.Provider<AppStateProvider> appStateProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    return new EMonitoringPostingWorker_Factory(Providers.asDaggerProvider(postEMonitoringDataUseCaseProvider), Providers.asDaggerProvider(appStateProvider), Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static EMonitoringPostingWorker_Factory create(
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new EMonitoringPostingWorker_Factory(postEMonitoringDataUseCaseProvider, appStateProvider, monitoringManagerProvider);
  }

  public static EMonitoringPostingWorker newInstance(Context context, WorkerParameters workerParams,
      PostEMonitoringDataUseCase postEMonitoringDataUseCase, AppStateProvider appStateProvider,
      MonitoringManager monitoringManager) {
    return new EMonitoringPostingWorker(context, workerParams, postEMonitoringDataUseCase, appStateProvider, monitoringManager);
  }
}
