/*
 * Supplies RatingEnvironmentViewModel objects to Dagger as a zero-argument Factory. Its first
 * dependency is not a service but the RatingEnvironmentListItemViewModel.Factory interface, whose
 * create takes an Environment and a callback at run time. The second dependency is the
 * EnvironmentRatingData. get resolves both and passes them to newInstance, which calls the
 * constructor.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingEnvironmentViewModel_Factory implements Factory<RatingEnvironmentViewModel> {
  /**
   * Provides the list-item factory interface rather than list items, so one view model can create
   * any number of items, each with its own arguments.
   */
  private final Provider<RatingEnvironmentListItemViewModel.Factory> ratingEnvironmentViewModelFactoryProvider;

  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  public RatingEnvironmentViewModel_Factory(
      Provider<RatingEnvironmentListItemViewModel.Factory> ratingEnvironmentViewModelFactoryProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    this.ratingEnvironmentViewModelFactoryProvider = ratingEnvironmentViewModelFactoryProvider;
    this.environmentRatingDataProvider = environmentRatingDataProvider;
  }

  /**
   * Builds a new view model on each call; the two providers are resolved in the constructor's
   * parameter order.
   */
  @Override
  public RatingEnvironmentViewModel get() {
    return newInstance(ratingEnvironmentViewModelFactoryProvider.get(), environmentRatingDataProvider.get());
  }

  public static RatingEnvironmentViewModel_Factory create(
      javax.inject.Provider<RatingEnvironmentListItemViewModel.Factory> ratingEnvironmentViewModelFactoryProvider,
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingEnvironmentViewModel_Factory(Providers.asDaggerProvider(ratingEnvironmentViewModelFactoryProvider), Providers.asDaggerProvider(environmentRatingDataProvider));
  }

  public static RatingEnvironmentViewModel_Factory create(
      Provider<RatingEnvironmentListItemViewModel.Factory> ratingEnvironmentViewModelFactoryProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingEnvironmentViewModel_Factory(ratingEnvironmentViewModelFactoryProvider, environmentRatingDataProvider);
  }

  public static RatingEnvironmentViewModel newInstance(
      RatingEnvironmentListItemViewModel.Factory ratingEnvironmentViewModelFactory,
      EnvironmentRatingData environmentRatingData) {
    return new RatingEnvironmentViewModel(ratingEnvironmentViewModelFactory, environmentRatingData);
  }
}
