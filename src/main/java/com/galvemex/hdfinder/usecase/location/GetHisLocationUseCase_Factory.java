/*
 * Supplies GetHisLocationUseCase instances, each constructed with a HiLocationInfoRepository taken
 * from the injected provider when get() runs.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.HiLocationInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetHisLocationUseCase_Factory implements Factory<GetHisLocationUseCase> {
  private final Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider;

  public GetHisLocationUseCase_Factory(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    this.hiLocationInfoRepositoryProvider = hiLocationInfoRepositoryProvider;
  }

  @Override
  public GetHisLocationUseCase get() {
    // Nothing is cached here, so two get() calls give two distinct use case objects.
    return newInstance(hiLocationInfoRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider; both create overloads end in the same constructor and differ
   * only in that wrapping step.
   */
  public static GetHisLocationUseCase_Factory create(
      javax.inject.Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    return new GetHisLocationUseCase_Factory(Providers.asDaggerProvider(hiLocationInfoRepositoryProvider));
  }

  public static GetHisLocationUseCase_Factory create(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    return new GetHisLocationUseCase_Factory(hiLocationInfoRepositoryProvider);
  }

  public static GetHisLocationUseCase newInstance(
      HiLocationInfoRepository hiLocationInfoRepository) {
    return new GetHisLocationUseCase(hiLocationInfoRepository);
  }
}
