/*
 * Supplies RatingDetailsViewModel objects to Dagger through the zero-argument Factory interface.
 * It holds providers for a TranslationManager, an EnvironmentRatingData and a
 * PatientRatingService; get resolves all three in that order and passes them to newInstance, which
 * invokes the view model constructor. The create overloads let the component pass either
 * javax.inject or dagger.internal providers; javax.inject providers are wrapped with
 * Providers.asDaggerProvider first.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingDetailsViewModel_Factory implements Factory<RatingDetailsViewModel> {
  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<EnvironmentRatingData> environmentRatingDataProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  public RatingDetailsViewModel_Factory(Provider<TranslationManager> translationManagerProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<PatientRatingService> patientRatingServiceProvider) {
    this.translationManagerProvider = translationManagerProvider;
    this.environmentRatingDataProvider = environmentRatingDataProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
  }

  /**
   * Nothing is cached here: each call resolves the three providers and builds a new view model, so
   * whether calls share instances depends only on how the providers are bound.
   */
  @Override
  public RatingDetailsViewModel get() {
    return newInstance(translationManagerProvider.get(), environmentRatingDataProvider.get(), patientRatingServiceProvider.get());
  }

  public static RatingDetailsViewModel_Factory create(
      javax.inject.Provider<TranslationManager> translationManagerProvider,
      javax.inject.Provider<EnvironmentRatingData> environmentRatingDataProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider) {
    return new RatingDetailsViewModel_Factory(Providers.asDaggerProvider(translationManagerProvider), Providers.asDaggerProvider(environmentRatingDataProvider), Providers.asDaggerProvider(patientRatingServiceProvider));
  }

  public static RatingDetailsViewModel_Factory create(
      Provider<TranslationManager> translationManagerProvider,
      Provider<EnvironmentRatingData> environmentRatingDataProvider,
      Provider<PatientRatingService> patientRatingServiceProvider) {
    return new RatingDetailsViewModel_Factory(translationManagerProvider, environmentRatingDataProvider, patientRatingServiceProvider);
  }

  /**
   * Arguments are passed positionally, so their order must match the RatingDetailsViewModel
   * constructor.
   */
  public static RatingDetailsViewModel newInstance(TranslationManager translationManager,
      EnvironmentRatingData environmentRatingData, PatientRatingService patientRatingService) {
    return new RatingDetailsViewModel(translationManager, environmentRatingData, patientRatingService);
  }
}
