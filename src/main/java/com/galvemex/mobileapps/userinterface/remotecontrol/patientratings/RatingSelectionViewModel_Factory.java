/*
 * Supplies RatingSelectionViewModel objects, each built from an EnvironmentRatingData taken from
 * the stored provider. create accepts either provider kind and wraps javax.inject ones.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingSelectionViewModel_Factory implements Factory<RatingSelectionViewModel> {
  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  public RatingSelectionViewModel_Factory(
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    this.environmentRatingDataProvider = environmentRatingDataProvider;
  }

  @Override
  public RatingSelectionViewModel get() {
    // Calls the provider on every request, so whether view models share one EnvironmentRatingData
    // depends on how that provider behaves.
    return newInstance(environmentRatingDataProvider.get());
  }

  public static RatingSelectionViewModel_Factory create(
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingSelectionViewModel_Factory(Providers.asDaggerProvider(environmentRatingDataProvider));
  }

  public static RatingSelectionViewModel_Factory create(
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingSelectionViewModel_Factory(environmentRatingDataProvider);
  }

  /**
   * Static path that builds a view model from a ready value, without any provider.
   */
  public static RatingSelectionViewModel newInstance(EnvironmentRatingData environmentRatingData) {
    return new RatingSelectionViewModel(environmentRatingData);
  }
}
