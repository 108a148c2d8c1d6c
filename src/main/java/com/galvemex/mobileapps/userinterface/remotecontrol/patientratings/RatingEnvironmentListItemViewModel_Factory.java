/*
 * Builds RatingEnvironmentListItemViewModel objects from two injected services plus two values the
 * caller supplies: an Environment and a Kotlin callback that takes an Integer. Only
 * EnvironmentRatingData and TranslationManager come from providers, while the caller's values are
 * threaded through get into newInstance. RatingEnvironmentListItemViewModel_Factory_Impl delegates
 * to this class, so the get signature has to stay in step with that interface method.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingEnvironmentListItemViewModel_Factory {
  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public RatingEnvironmentListItemViewModel_Factory(
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.environmentRatingDataProvider = environmentRatingDataProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  /**
   * The constructor interleaves caller and injected arguments: the environment first, then the two
   * resolved services, and the callback last. get must keep that order when calling newInstance.
   */
  public RatingEnvironmentListItemViewModel get(Environment environment,
      Function1<? super Integer, Unit> updateViewModelList) {
    return newInstance(environment, environmentRatingDataProvider.get(), translationManagerProvider.get(), updateViewModelList);
  }

  public static RatingEnvironmentListItemViewModel_Factory create(
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider,
      javax.inject.Provider<TranslationManager> translationManagerProvider) {
    return new RatingEnvironmentListItemViewModel_Factory(Providers.asDaggerProvider(environmentRatingDataProvider), Providers.asDaggerProvider(translationManagerProvider));
  }

  public static RatingEnvironmentListItemViewModel_Factory create(
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new RatingEnvironmentListItemViewModel_Factory(environmentRatingDataProvider, translationManagerProvider);
  }

  /**
   * The callback is passed through unchanged; the Function1 type lets a Kotlin lambda be supplied.
   */
  public static RatingEnvironmentListItemViewModel newInstance(Environment environment,
      EnvironmentRatingData environmentRatingData, TranslationManager translationManager,
      Function1<? super Integer, Unit> updateViewModelList) {
    return new RatingEnvironmentListItemViewModel(environment, environmentRatingData, translationManager, updateViewModelList);
  }
}
