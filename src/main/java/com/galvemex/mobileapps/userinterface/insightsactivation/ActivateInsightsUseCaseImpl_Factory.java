/*
 * Builds ActivateInsightsUseCaseImpl objects for Dagger from three dependency providers: a
 * FittingIdentifierHashSource, a PatientRatingService and a FittingProvider. The providers are
 * stored once, at construction. They are stored either as given or after javax.inject providers
 * are wrapped. Each call to get pulls one value from every provider and hands the three to
 * newInstance, which calls the constructor. Nothing is cached here, so every get returns a new use
 * case object.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivateInsightsUseCaseImpl_Factory implements Factory<ActivateInsightsUseCaseImpl> {
  // Supplies the first constructor argument. On each get it is queried first, because Java
  // evaluates arguments left to right.
  private final Provider<FittingIdentifierHashSource> fittingIdentifierHashSourceProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  private final Provider<FittingProvider> fittingProvider;

  public ActivateInsightsUseCaseImpl_Factory(
      Provider<FittingIdentifierHashSource> fittingIdentifierHashSourceProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<FittingProvider> fittingProvider) {
    this.fittingIdentifierHashSourceProvider = fittingIdentifierHashSourceProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.fittingProvider = fittingProvider;
  }

  @Override
  public ActivateInsightsUseCaseImpl get() {
    // If any provider throws, the providers after it are not queried and no use case is built.
    return newInstance(fittingIdentifierHashSourceProvider.get(), patientRatingServiceProvider.get(), fittingProvider.get());
  }

  // Overload for callers holding javax.inject providers. Each one is adapted with
  // Providers.asDaggerProvider, so the fields always keep the dagger.internal.Provider type.
  public static ActivateInsightsUseCaseImpl_Factory create(
      javax.inject.Provider<FittingIdentifierHashSource> fittingIdentifierHashSourceProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider,
      javax.inject.Provider<FittingProvider> fittingProvider) {
    return new ActivateInsightsUseCaseImpl_Factory(Providers.asDaggerProvider(fittingIdentifierHashSourceProvider), Providers.asDaggerProvider(patientRatingServiceProvider), Providers.asDaggerProvider(fittingProvider));
  }

  public static ActivateInsightsUseCaseImpl_Factory create(
      Provider<FittingIdentifierHashSource> fittingIdentifierHashSourceProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<FittingProvider> fittingProvider) {
    return new ActivateInsightsUseCaseImpl_Factory(fittingIdentifierHashSourceProvider, patientRatingServiceProvider, fittingProvider);
  }

  // Builds the use case straight from ready dependencies without touching any provider. get goes
  // through it as well, so construction happens in one place.
  public static ActivateInsightsUseCaseImpl newInstance(
      FittingIdentifierHashSource fittingIdentifierHashSource,
      PatientRatingService patientRatingService, FittingProvider fittingProvider) {
    return new ActivateInsightsUseCaseImpl(fittingIdentifierHashSource, patientRatingService, fittingProvider);
  }
}
