/*
 * Creates DeveloperMenuViewModel instances for Dagger from four dependencies: an ActivityManager,
 * a FilterHDFeatures, and the e-monitoring use cases PostEMonitoringDataUseCase and
 * IsEMonitoringFeatureEnabledUseCase. get() resolves each provider in that order and passes the
 * results to newInstance, which calls the view model constructor with the same argument order. The
 * create overloads accept either javax.inject or Dagger providers. The javax.inject ones are
 * wrapped with Providers.asDaggerProvider, so the four fields always hold Dagger providers.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu;

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.IsEMonitoringFeatureEnabledUseCase;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.PostEMonitoringDataUseCase;
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperMenuViewModel_Factory implements Factory<DeveloperMenuViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<FilterHDFeatures> filterHDFeaturesProvider;

  private final Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider;

  private final Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider;

  public DeveloperMenuViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.filterHDFeaturesProvider = filterHDFeaturesProvider;
    this.postEMonitoringDataUseCaseProvider = postEMonitoringDataUseCaseProvider;
    this.isEMonitoringFeatureEnabledUseCaseProvider = isEMonitoringFeatureEnabledUseCaseProvider;
  }

  @Override
  public DeveloperMenuViewModel get() {
    // Java evaluates the arguments left to right on every call. If one provider throws, the
    // providers after it are not queried and no view model is created.
    return newInstance(activityManagerProvider.get(), filterHDFeaturesProvider.get(), postEMonitoringDataUseCaseProvider.get(), isEMonitoringFeatureEnabledUseCaseProvider.get());
  }

  public static DeveloperMenuViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<FilterHDFeatures> filterHDFeaturesProvider,
      javax.inject.Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      javax.inject.Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider) {
    // Each of the four providers is wrapped on its own, in the same order as the Dagger overload's
    // parameters, so both overloads yield factories with the same field layout.
    return new DeveloperMenuViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(filterHDFeaturesProvider), Providers.asDaggerProvider(postEMonitoringDataUseCaseProvider), Providers.asDaggerProvider(isEMonitoringFeatureEnabledUseCaseProvider));
  }

  public static DeveloperMenuViewModel_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<FilterHDFeatures> filterHDFeaturesProvider,
      Provider<PostEMonitoringDataUseCase> postEMonitoringDataUseCaseProvider,
      Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider) {
    // This overload stores the providers exactly as given, without any conversion.
    return new DeveloperMenuViewModel_Factory(activityManagerProvider, filterHDFeaturesProvider, postEMonitoringDataUseCaseProvider, isEMonitoringFeatureEnabledUseCaseProvider);
  }

  // Builds a view model from dependencies the caller has already resolved, without going through
  // any provider. The parameter order here must stay in step with both get() and the
  // DeveloperMenuViewModel constructor.
  public static DeveloperMenuViewModel newInstance(ActivityManager activityManager,
      FilterHDFeatures filterHDFeatures, PostEMonitoringDataUseCase postEMonitoringDataUseCase,
      IsEMonitoringFeatureEnabledUseCase isEMonitoringFeatureEnabledUseCase) {
    return new DeveloperMenuViewModel(activityManager, filterHDFeatures, postEMonitoringDataUseCase, isEMonitoringFeatureEnabledUseCase);
  }
}
