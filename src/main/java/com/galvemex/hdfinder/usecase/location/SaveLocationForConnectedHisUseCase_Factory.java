/*
 * Supplies SaveLocationForConnectedHisUseCase instances from four collaborators:
 * HiLocationInfoRepository, GetDeviceCurrentLocationUseCase, GetAdvancedHiStateUseCase and
 * IsFindMyHearingAidsAndGlobalLocationEnabledUseCase. Two of these are use cases rather than
 * repositories. So when they come from the factories in this package, building one object also
 * builds a GetDeviceCurrentLocationUseCase and resolves its LocationTrackingRepository. Providers
 * are stored at construction and all four are resolved only inside get().
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.HiLocationInfoRepository;
import com.galvemex.hdfinder.usecase.common.GetAdvancedHiStateUseCase;
import com.galvemex.hdfinder.usecase.hdfinder.IsFindMyHearingAidsAndGlobalLocationEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveLocationForConnectedHisUseCase_Factory implements Factory<SaveLocationForConnectedHisUseCase> {
  private final Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider;

  /**
   * When backed by GetDeviceCurrentLocationUseCase_Factory, each resolution yields a new
   * GetDeviceCurrentLocationUseCase instance.
   */
  private final Provider<GetDeviceCurrentLocationUseCase> getDeviceCurrentLocationUseCaseProvider;

  private final Provider<GetAdvancedHiStateUseCase> advancedHiStateUseCaseProvider;

  /**
   * The same enablement check type is also injected into TrackLocationStateUseCase_Factory, so
   * both use cases depend on this one check type.
   */
  private final Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider;

  public SaveLocationForConnectedHisUseCase_Factory(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<GetDeviceCurrentLocationUseCase> getDeviceCurrentLocationUseCaseProvider,
      Provider<GetAdvancedHiStateUseCase> advancedHiStateUseCaseProvider,
      Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider) {
    this.hiLocationInfoRepositoryProvider = hiLocationInfoRepositoryProvider;
    this.getDeviceCurrentLocationUseCaseProvider = getDeviceCurrentLocationUseCaseProvider;
    this.advancedHiStateUseCaseProvider = advancedHiStateUseCaseProvider;
    this.isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider = isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider;
  }

  @Override
  public SaveLocationForConnectedHisUseCase get() {
    // All four dependencies are resolved on every call, left to right; if any provider throws,
    // construction stops before the use case constructor runs.
    return newInstance(hiLocationInfoRepositoryProvider.get(), getDeviceCurrentLocationUseCaseProvider.get(), advancedHiStateUseCaseProvider.get(), isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider.get());
  }

  /**
   * Adapts each javax.inject provider individually; the four providers have distinct generic
   * types, so passing them in the wrong order would not compile.
   */
  public static SaveLocationForConnectedHisUseCase_Factory create(
      javax.inject.Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      javax.inject.Provider<GetDeviceCurrentLocationUseCase> getDeviceCurrentLocationUseCaseProvider,
      javax.inject.Provider<GetAdvancedHiStateUseCase> advancedHiStateUseCaseProvider,
      javax.inject.Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider) {
    return new SaveLocationForConnectedHisUseCase_Factory(Providers.asDaggerProvider(hiLocationInfoRepositoryProvider), Providers.asDaggerProvider(getDeviceCurrentLocationUseCaseProvider), Providers.asDaggerProvider(advancedHiStateUseCaseProvider), Providers.asDaggerProvider(isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider));
  }

  public static SaveLocationForConnectedHisUseCase_Factory create(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<GetDeviceCurrentLocationUseCase> getDeviceCurrentLocationUseCaseProvider,
      Provider<GetAdvancedHiStateUseCase> advancedHiStateUseCaseProvider,
      Provider<IsFindMyHearingAidsAndGlobalLocationEnabledUseCase> isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider) {
    return new SaveLocationForConnectedHisUseCase_Factory(hiLocationInfoRepositoryProvider, getDeviceCurrentLocationUseCaseProvider, advancedHiStateUseCaseProvider, isFindMyHearingAidsAndGlobalLocationEnabledUseCaseProvider);
  }

  /**
   * Direct construction path that skips providers entirely, usable when all four collaborators are
   * already at hand.
   */
  public static SaveLocationForConnectedHisUseCase newInstance(
      HiLocationInfoRepository hiLocationInfoRepository,
      GetDeviceCurrentLocationUseCase getDeviceCurrentLocationUseCase,
      GetAdvancedHiStateUseCase advancedHiStateUseCase,
      IsFindMyHearingAidsAndGlobalLocationEnabledUseCase isFindMyHearingAidsAndGlobalLocationEnabledUseCase) {
    return new SaveLocationForConnectedHisUseCase(hiLocationInfoRepository, getDeviceCurrentLocationUseCase, advancedHiStateUseCase, isFindMyHearingAidsAndGlobalLocationEnabledUseCase);
  }
}
