/*
 * Supplies GetIsAppInForegroundFlowUseCase instances, each wrapping an AppStateProvider, linking
 * AppStateProvider_Factory to TrackLocationStateUseCase_Factory.
 */
package com.galvemex.hdfinder.usecase.location;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetIsAppInForegroundFlowUseCase_Factory implements Factory<GetIsAppInForegroundFlowUseCase> {
  private final Provider<AppStateProvider> appStateProvider;

  public GetIsAppInForegroundFlowUseCase_Factory(Provider<AppStateProvider> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public GetIsAppInForegroundFlowUseCase get() {
    // Unlike AppStateProvider_Factory, this resolves its dependency eagerly: the AppStateProvider
    // is obtained here, before the use case exists.
    return newInstance(appStateProvider.get());
  }

  public static GetIsAppInForegroundFlowUseCase_Factory create(
      javax.inject.Provider<AppStateProvider> appStateProvider) {
    return new GetIsAppInForegroundFlowUseCase_Factory(Providers.asDaggerProvider(appStateProvider));
  }

  public static GetIsAppInForegroundFlowUseCase_Factory create(
      Provider<AppStateProvider> appStateProvider) {
    return new GetIsAppInForegroundFlowUseCase_Factory(appStateProvider);
  }

  public static GetIsAppInForegroundFlowUseCase newInstance(AppStateProvider appStateProvider) {
    return new GetIsAppInForegroundFlowUseCase(appStateProvider);
  }
}
