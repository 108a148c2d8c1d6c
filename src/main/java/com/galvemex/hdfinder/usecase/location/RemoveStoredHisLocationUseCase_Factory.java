/*
 * Supplies RemoveStoredHisLocationUseCase instances built on HiLocationInfoRepository, the same
 * repository type that the get, save-current and save-for-connected factories in this package
 * inject.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.HiLocationInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveStoredHisLocationUseCase_Factory implements Factory<RemoveStoredHisLocationUseCase> {
  private final Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider;

  public RemoveStoredHisLocationUseCase_Factory(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    this.hiLocationInfoRepositoryProvider = hiLocationInfoRepositoryProvider;
  }

  @Override
  public RemoveStoredHisLocationUseCase get() {
    // The repository is fetched inside get(), so a provider failure surfaces here rather than when
    // the factory is created.
    return newInstance(hiLocationInfoRepositoryProvider.get());
  }

  public static RemoveStoredHisLocationUseCase_Factory create(
      javax.inject.Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    return new RemoveStoredHisLocationUseCase_Factory(Providers.asDaggerProvider(hiLocationInfoRepositoryProvider));
  }

  public static RemoveStoredHisLocationUseCase_Factory create(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider) {
    return new RemoveStoredHisLocationUseCase_Factory(hiLocationInfoRepositoryProvider);
  }

  /**
   * Static path for building the use case from a repository already in hand, without any provider.
   */
  public static RemoveStoredHisLocationUseCase newInstance(
      HiLocationInfoRepository hiLocationInfoRepository) {
    return new RemoveStoredHisLocationUseCase(hiLocationInfoRepository);
  }
}
