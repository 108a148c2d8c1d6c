/*
 * Assembles PostEMonitoringDataUseCase from a FetchEMonitoringDataUseCase, an EMonitoringApi and
 * an EMonitoringStorage. Each get() call resolves the three providers in that order and forwards
 * the values to newInstance, which calls the constructor in the same order. The storage parameter
 * is typed as EMonitoringStorage, so the concrete storage used is whatever the graph binds to that
 * type.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain;

import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage;
import com.galvemex.mobileapps.userinterface.emonitoring.data.network.EMonitoringApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PostEMonitoringDataUseCase_Factory implements Factory<PostEMonitoringDataUseCase> {
  /**
   * If this provider is FetchEMonitoringDataUseCase_Factory, each get() here also creates a new
   * fetch use case and resolves its MonitoringManager.
   */
  private final Provider<FetchEMonitoringDataUseCase> fetchEMonitoringDataUseCaseProvider;

  private final Provider<EMonitoringApi> eMonitoringApiProvider;

  private final Provider<EMonitoringStorage> eMonitoringStorageProvider;

  public PostEMonitoringDataUseCase_Factory(
      Provider<FetchEMonitoringDataUseCase> fetchEMonitoringDataUseCaseProvider,
      Provider<EMonitoringApi> eMonitoringApiProvider,
      Provider<EMonitoringStorage> eMonitoringStorageProvider) {
    this.fetchEMonitoringDataUseCaseProvider = fetchEMonitoringDataUseCaseProvider;
    this.eMonitoringApiProvider = eMonitoringApiProvider;
    this.eMonitoringStorageProvider = eMonitoringStorageProvider;
  }

  @Override
  public PostEMonitoringDataUseCase get() {
    // Providers are invoked in parameter order; an exception from any of them aborts construction
    // before the constructor runs.
    return newInstance(fetchEMonitoringDataUseCaseProvider.get(), eMonitoringApiProvider.get(), eMonitoringStorageProvider.get());
  }

  public static PostEMonitoringDataUseCase_Factory create(
      javax.inject.Provider<FetchEMonitoringDataUseCase> fetchEMonitoringDataUseCaseProvider,
      javax.inject.Provider<EMonitoringApi> eMonitoringApiProvider,
      javax.inject.Provider<EMonitoringStorage> eMonitoringStorageProvider) {
    // Wraps each javax.inject provider so the constructor receives only dagger provider types.
    return new PostEMonitoringDataUseCase_Factory(Providers.asDaggerProvider(fetchEMonitoringDataUseCaseProvider), Providers.asDaggerProvider(eMonitoringApiProvider), Providers.asDaggerProvider(eMonitoringStorageProvider));
  }

  public static PostEMonitoringDataUseCase_Factory create(
      Provider<FetchEMonitoringDataUseCase> fetchEMonitoringDataUseCaseProvider,
      Provider<EMonitoringApi> eMonitoringApiProvider,
      Provider<EMonitoringStorage> eMonitoringStorageProvider) {
    return new PostEMonitoringDataUseCase_Factory(fetchEMonitoringDataUseCaseProvider, eMonitoringApiProvider, eMonitoringStorageProvider);
  }

  public static PostEMonitoringDataUseCase newInstance(
      FetchEMonitoringDataUseCase fetchEMonitoringDataUseCase, EMonitoringApi eMonitoringApi,
      EMonitoringStorage eMonitoringStorage) {
    // Passes the three values through unchanged, with no null checks.
    return new PostEMonitoringDataUseCase(fetchEMonitoringDataUseCase, eMonitoringApi, eMonitoringStorage);
  }
}
