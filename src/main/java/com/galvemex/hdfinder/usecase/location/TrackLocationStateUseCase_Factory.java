/*
 * Supplies TrackLocationStateUseCase instances, wiring together the enablement check, the
 * subscribe and unsubscribe use cases and the foreground flow use case. Following the factories in
 * this package, one get() pulls in a SubscribeToLocationUpdatesUseCase and an
 * UnsubscribeFromLocationUpdatesUseCase, each on a LocationTrackingRepository. It also pulls in a
 * GetIsAppInForegroundFlowUseCase on an AppStateProvider that holds a lazily resolved
 * LifecycleOwner provider. The factory stores providers only and resolves them afresh on each
 * get().
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.usecase.hdfinder.IsFindMyHearingAidsAndGlobalLocationEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackLocationStateUseCase_Factory implements Factory<TrackLocationStateUseCase> {
  private final Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider;

  /**
   * The subscribe and unsubscribe use cases are injected as a pair; their factories in this
   * package build both on LocationTrackingRepository.
   */
  private final Provider<SubscribeToLocationUpdatesUseCase> subscribeToLocationUpdatesUseCaseProvider;

  private final Provider<UnsubscribeFromLocationUpdatesUseCase> unsubscribeFromLocationUpdatesUseCaseProvider;

  /**
   * Supplies the foreground-state use case, whose AppStateProvider resolves the LifecycleOwner
   * only when it needs it.
   */
  private final Provider<GetIsAppInForegroundFlowUseCase> isAppInForegroundFlowUseCaseProvider;

  public TrackLocationStateUseCase_Factory(
      Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider,
      Provider<SubscribeToLocationUpdatesUseCase> subscribeToLocationUpdatesUseCaseProvider,
      Provider<UnsubscribeFromLocationUpdatesUseCase> unsubscribeFromLocationUpdatesUseCaseProvider,
      Provider<GetIsAppInForegroundFlowUseCase> isAppInForegroundFlowUseCaseProvider) {
    this.isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider = isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider;
    this.subscribeToLocationUpdatesUseCaseProvider = subscribeToLocationUpdatesUseCaseProvider;
    this.unsubscribeFromLocationUpdatesUseCaseProvider = unsubscribeFromLocationUpdatesUseCaseProvider;
    this.isAppInForegroundFlowUseCaseProvider = isAppInForegroundFlowUseCaseProvider;
  }

  @Override
  public TrackLocationStateUseCase get() {
    // Four provider resolutions happen here, left to right; when those providers are the factories
    // in this package, each call builds new subscribe, unsubscribe and foreground use cases.
    return newInstance(isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider.get(), subscribeToLocationUpdatesUseCaseProvider.get(), unsubscribeFromLocationUpdatesUseCaseProvider.get(), isAppInForegroundFlowUseCaseProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, keeping the same order as
   * the constructor parameters.
   */
  public static TrackLocationStateUseCase_Factory create(
      javax.inject.Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider,
      javax.inject.Provider<SubscribeToLocationUpdatesUseCase> subscribeToLocationUpdatesUseCaseProvider,
      javax.inject.Provider<UnsubscribeFromLocationUpdatesUseCase> unsubscribeFromLocationUpdatesUseCaseProvider,
      javax.inject.Provider<GetIsAppInForegroundFlowUseCase> isAppInForegroundFlowUseCaseProvider) {
    return new TrackLocationStateUseCase_Factory(Providers.asDaggerProvider(isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider), Providers.asDaggerProvider(subscribeToLocationUpdatesUseCaseProvider), Providers.asDaggerProvider(unsubscribeFromLocationUpdatesUseCaseProvider), Providers.asDaggerProvider(isAppInForegroundFlowUseCaseProvider));
  }

  public static TrackLocationStateUseCase_Factory create(
      Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider,
      Provider<SubscribeToLocationUpdatesUseCase> subscribeToLocationUpdatesUseCaseProvider,
      Provider<UnsubscribeFromLocationUpdatesUseCase> unsubscribeFromLocationUpdatesUseCaseProvider,
      Provider<GetIsAppInForegroundFlowUseCase> isAppInForegroundFlowUseCaseProvider) {
    return new TrackLocationStateUseCase_Factory(isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider, subscribeToLocationUpdatesUseCaseProvider, unsubscribeFromLocationUpdatesUseCaseProvider, isAppInForegroundFlowUseCaseProvider);
  }

  /**
   * Builds the use case directly from ready instances; the parameter order is the constructor's.
   */
  public static TrackLocationStateUseCase newInstance(
      IsFindMyHearingAidsAndGlobalLocationEnabledUseCase isFindMyHearingAidsAndGlobalLocationEnabledUseCase,
      SubscribeToLocationUpdatesUseCase subscribeToLocationUpdatesUseCase,
      UnsubscribeFromLocationUpdatesUseCase unsubscribeFromLocationUpdatesUseCase,
      GetIsAppInForegroundFlowUseCase isAppInForegroundFlowUseCase) {
    return new TrackLocationStateUseCase(isFindMyHearingAidsAndGlobalLocationEnabledUseCase, subscribeToLocationUpdatesUseCase, unsubscribeFromLocationUpdatesUseCase, isAppInForegroundFlowUseCase);
  }
}
