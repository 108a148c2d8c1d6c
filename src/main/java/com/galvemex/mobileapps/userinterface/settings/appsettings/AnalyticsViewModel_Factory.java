/*
 * Supplies AnalyticsViewModel instances to Dagger: on each get() it takes a UserConsent from the
 * held provider and passes it to the view model's constructor through newInstance. The
 * javax.inject create overload first wraps its provider with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings;

import com.galvemex.mobileapps.applicationstaterepository.UserConsent;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<UserConsent> userConsentProvider;

  public AnalyticsViewModel_Factory(Provider<UserConsent> userConsentProvider) {
    this.userConsentProvider = userConsentProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    return newInstance(userConsentProvider.get());
  }

  public static AnalyticsViewModel_Factory create(javax.inject.Provider<UserConsent> userConsentProvider) {
    return new AnalyticsViewModel_Factory(Providers.asDaggerProvider(userConsentProvider));
  }

  public static AnalyticsViewModel_Factory create(Provider<UserConsent> userConsentProvider) {
    return new AnalyticsViewModel_Factory(userConsentProvider);
  }

  // Builds a view model from a UserConsent the caller has already resolved, without touching any
  // provider.
  public static AnalyticsViewModel newInstance(UserConsent userConsent) {
    return new AnalyticsViewModel(userConsent);
  }
}
