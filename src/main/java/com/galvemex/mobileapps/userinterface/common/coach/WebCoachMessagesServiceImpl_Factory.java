/*
 * Supplies WebCoachMessagesServiceImpl objects from five dependencies: an APICallManager,
 * WebUtils, a Moshi instance, a WebConfigurator and an AppStateProvider. The factory stores one
 * provider per dependency, and get draws a value from each in turn and passes all five to
 * newInstance, which invokes the constructor. Nothing is cached, so every get builds a new
 * service. Whether the dependencies are shared is left to the providers passed in.
 */
package com.galvemex.mobileapps.userinterface.common.coach;

import com.galvemex.hdfinder.usecase.location.AppStateProvider;
import com.galvemex.mobileapps.application.api.APICallManager;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebCoachMessagesServiceImpl_Factory implements Factory<WebCoachMessagesServiceImpl> {
  private final Provider<APICallManager> apiCallManagerProvider;

  private final Provider<WebUtils> webUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  /**
   * This field is a provider of AppStateProvider, and get calls it to obtain the AppStateProvider
   * value itself.
   */
  private final Provider<AppStateProvider> appStateProvider;

  public WebCoachMessagesServiceImpl_Factory(Provider<APICallManager> apiCallManagerProvider,
      Provider<WebUtils> webUtilsProvider, Provider<Moshi> moshiProvider,
      Provider<WebConfigurator> webConfiguratorProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.apiCallManagerProvider = apiCallManagerProvider;
    this.webUtilsProvider = webUtilsProvider;
    this.moshiProvider = moshiProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public WebCoachMessagesServiceImpl get() {
    // The providers are queried left to right in constructor parameter order. All five types
    // differ, so a swapped argument would not compile.
    return newInstance(apiCallManagerProvider.get(), webUtilsProvider.get(), moshiProvider.get(), webConfiguratorProvider.get(), appStateProvider.get());
  }

  public static WebCoachMessagesServiceImpl_Factory create(
      javax.inject.Provider<APICallManager> apiCallManagerProvider,
      javax.inject.Provider<WebUtils> webUtilsProvider,
      javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<AppStateProvider> appStateProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, which leaves the
    // fields with a single provider type whichever overload was called.
    return new WebCoachMessagesServiceImpl_Factory(Providers.asDaggerProvider(apiCallManagerProvider), Providers.asDaggerProvider(webUtilsProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static WebCoachMessagesServiceImpl_Factory create(
      Provider<APICallManager> apiCallManagerProvider, Provider<WebUtils> webUtilsProvider,
      Provider<Moshi> moshiProvider, Provider<WebConfigurator> webConfiguratorProvider,
      Provider<AppStateProvider> appStateProvider) {
    return new WebCoachMessagesServiceImpl_Factory(apiCallManagerProvider, webUtilsProvider, moshiProvider, webConfiguratorProvider, appStateProvider);
  }

  /**
   * A static entry that skips providers entirely, for callers already holding all five
   * dependencies.
   */
  public static WebCoachMessagesServiceImpl newInstance(APICallManager apiCallManager,
      WebUtils webUtils, Moshi moshi, WebConfigurator webConfigurator,
      AppStateProvider appStateProvider) {
    return new WebCoachMessagesServiceImpl(apiCallManager, webUtils, moshi, webConfigurator, appStateProvider);
  }
}
