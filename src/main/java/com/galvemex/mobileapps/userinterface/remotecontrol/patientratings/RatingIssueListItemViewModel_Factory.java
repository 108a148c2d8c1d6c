/*
 * Builds RatingIssueListItemViewModel objects from a ProblemType and an Integer callback supplied
 * by the caller, plus an injected TranslationManager and EnvironmentRatingData. The providers are
 * stored at construction and resolved on every get. The two caller values are passed straight
 * through to newInstance and on to the constructor.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.patientinsights.ProblemType;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingIssueListItemViewModel_Factory {
  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  public RatingIssueListItemViewModel_Factory(
      Provider<TranslationManager> translationManagerProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    this.translationManagerProvider = translationManagerProvider;
    this.environmentRatingDataProvider = environmentRatingDataProvider;
  }

  /**
   * The argument order differs from the environment list-item factory: the ProblemType comes
   * first, then TranslationManager before EnvironmentRatingData, then the callback. Swapping the
   * two services would be caught by the compiler only because their types differ.
   */
  public RatingIssueListItemViewModel get(ProblemType problemType,
      Function1<? super Integer, Unit> updateViewModelList) {
    return newInstance(problemType, translationManagerProvider.get(), environmentRatingDataProvider.get(), updateViewModelList);
  }

  public static RatingIssueListItemViewModel_Factory create(
      javax.inject.Provider<TranslationManager> translationManagerProvider,
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingIssueListItemViewModel_Factory(Providers.asDaggerProvider(translationManagerProvider), Providers.asDaggerProvider(environmentRatingDataProvider));
  }

  public static RatingIssueListItemViewModel_Factory create(
      Provider<TranslationManager> translationManagerProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider) {
    return new RatingIssueListItemViewModel_Factory(translationManagerProvider, environmentRatingDataProvider);
  }

  public static RatingIssueListItemViewModel newInstance(ProblemType problemType,
      TranslationManager translationManager, EnvironmentRatingData environmentRatingData,
      Function1<? super Integer, Unit> updateViewModelList) {
    return new RatingIssueListItemViewModel(problemType, translationManager, environmentRatingData, updateViewModelList);
  }
}
