/*
 * Builds RatingIssueViewModel instances for Dagger by combining one argument that the caller
 * passes at build time with two dependencies taken from stored providers. The static create
 * overloads build the factory from either Dagger's internal providers or javax.inject providers.
 * get resolves the stored providers on every call, and newInstance makes the actual constructor
 * call, so it can also be used without any providers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingIssueViewModel_Factory {
  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  private final Provider<SituationProblemTypeMapper> situationProblemTypeMapperProvider;

  public RatingIssueViewModel_Factory(
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<SituationProblemTypeMapper> situationProblemTypeMapperProvider) {
    this.environmentRatingDataProvider = environmentRatingDataProvider;
    this.situationProblemTypeMapperProvider = situationProblemTypeMapperProvider;
  }

  /**
   * Unlike the other factories here, this class does not implement Factory, because it needs the
   * caller's listItemViewModelFactory. Both stored providers are queried again on each call.
   */
  public RatingIssueViewModel get(RatingIssueListItemViewModel.Factory listItemViewModelFactory) {
    return newInstance(listItemViewModelFactory, environmentRatingDataProvider.get(), situationProblemTypeMapperProvider.get());
  }

  public static RatingIssueViewModel_Factory create(
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider,
      javax.inject.Provider<SituationProblemTypeMapper> situationProblemTypeMapperProvider) {
    // Wrapping adapts javax.inject providers, so both overloads end in the same constructor with
    // one field type.
    return new RatingIssueViewModel_Factory(Providers.asDaggerProvider(environmentRatingDataProvider), Providers.asDaggerProvider(situationProblemTypeMapperProvider));
  }

  public static RatingIssueViewModel_Factory create(
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<SituationProblemTypeMapper> situationProblemTypeMapperProvider) {
    return new RatingIssueViewModel_Factory(environmentRatingDataProvider, situationProblemTypeMapperProvider);
  }

  public static RatingIssueViewModel newInstance(
      RatingIssueListItemViewModel.Factory listItemViewModelFactory,
      EnvironmentRatingData environmentRatingData,
      SituationProblemTypeMapper problemTypeMapper) {
    return new RatingIssueViewModel(listItemViewModelFactory, environmentRatingData, problemTypeMapper);
  }
}
