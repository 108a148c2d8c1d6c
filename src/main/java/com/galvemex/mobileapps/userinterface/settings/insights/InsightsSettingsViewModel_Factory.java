/*
 * Creates InsightsSettingsViewModel instances from seven collaborators, ranging from the patient
 * insights service to the local store of insight features. get pulls one value from each stored
 * provider and passes them to newInstance, which calls the view model constructor. The same
 * argument order runs through the constructor, both create overloads, get and newInstance, and any
 * reordering has to be made in all five places together. Because the seven types all differ, an
 * argument out of place is a compile error rather than a silent swap.
 */
package com.galvemex.mobileapps.userinterface.settings.insights;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.userinterface.common.ConnectionManager;
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService;
import com.galvemex.mobileapps.userinterface.common.patient.config.PatientInsightsConfigManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsDeactivationHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightsSettingsViewModel_Factory implements Factory<InsightsSettingsViewModel> {
  private final Provider<PatientInsightsService> patientInsightsServiceProvider;

  private final Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  private final Provider<InsightsDeactivationHistory> insightsDeactivationHistoryProvider;

  /**
   * InsightFeaturesLocalStore is used without an import, so it is a type in this same package.
   */
  private final Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider;

  /**
   * Stores the providers only. Nothing is fetched until get is called, so building the factory
   * constructs no dependency.
   */
  public InsightsSettingsViewModel_Factory(
      Provider<PatientInsightsService> patientInsightsServiceProvider,
      Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<InsightsDeactivationHistory> insightsDeactivationHistoryProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider) {
    this.patientInsightsServiceProvider = patientInsightsServiceProvider;
    this.patientInsightsConfigManagerProvider = patientInsightsConfigManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.insightsDeactivationHistoryProvider = insightsDeactivationHistoryProvider;
    this.insightFeaturesLocalStoreProvider = insightFeaturesLocalStoreProvider;
  }

  @Override
  public InsightsSettingsViewModel get() {
    // Providers are queried in parameter order, from the insights service to the feature store,
    // and each call yields a new view model. If one provider throws, the ones after it are not
    // asked and no view model is built.
    return newInstance(patientInsightsServiceProvider.get(), patientInsightsConfigManagerProvider.get(), activityManagerProvider.get(), connectionManagerProvider.get(), patientRatingServiceProvider.get(), insightsDeactivationHistoryProvider.get(), insightFeaturesLocalStoreProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the seven is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so the stored fields always hold
   * the dagger Provider type.
   */
  public static InsightsSettingsViewModel_Factory create(
      javax.inject.Provider<PatientInsightsService> patientInsightsServiceProvider,
      javax.inject.Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider,
      javax.inject.Provider<InsightsDeactivationHistory> insightsDeactivationHistoryProvider,
      javax.inject.Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider) {
    return new InsightsSettingsViewModel_Factory(Providers.asDaggerProvider(patientInsightsServiceProvider),
        Providers.asDaggerProvider(patientInsightsConfigManagerProvider),
        Providers.asDaggerProvider(activityManagerProvider),
        Providers.asDaggerProvider(connectionManagerProvider),
        Providers.asDaggerProvider(patientRatingServiceProvider),
        Providers.asDaggerProvider(insightsDeactivationHistoryProvider),
        Providers.asDaggerProvider(insightFeaturesLocalStoreProvider));
  }

  /**
   * Overload for providers already of the dagger type; it passes them through untouched.
   */
  public static InsightsSettingsViewModel_Factory create(
      Provider<PatientInsightsService> patientInsightsServiceProvider,
      Provider<PatientInsightsConfigManager> patientInsightsConfigManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<InsightsDeactivationHistory> insightsDeactivationHistoryProvider,
      Provider<InsightFeaturesLocalStore> insightFeaturesLocalStoreProvider) {
    return new InsightsSettingsViewModel_Factory(patientInsightsServiceProvider, patientInsightsConfigManagerProvider, activityManagerProvider, connectionManagerProvider, patientRatingServiceProvider, insightsDeactivationHistoryProvider, insightFeaturesLocalStoreProvider);
  }

  /**
   * Static, so a view model can be assembled from values already at hand without any providers. It
   * adds nothing beyond the constructor call.
   */
  public static InsightsSettingsViewModel newInstance(
      PatientInsightsService patientInsightsService,
      PatientInsightsConfigManager patientInsightsConfigManager,
      ActivityManager activityManager, ConnectionManager connectionManager,
      PatientRatingService patientRatingService,
      InsightsDeactivationHistory insightsDeactivationHistory,
      InsightFeaturesLocalStore insightFeaturesLocalStore) {
    return new InsightsSettingsViewModel(patientInsightsService, patientInsightsConfigManager, activityManager, connectionManager, patientRatingService, insightsDeactivationHistory, insightFeaturesLocalStore);
  }
}
