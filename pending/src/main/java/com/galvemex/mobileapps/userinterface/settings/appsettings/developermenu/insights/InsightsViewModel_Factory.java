/*
 * Produces InsightsViewModel objects from a WebSecretConfigurator, a WebConfigurator, an
 * HttpClient and an Android Context. get pulls one value from each of the four providers and
 * passes them, in that order, to newInstance, which calls the view model constructor. No instance
 * is kept, so each get yields a separate view model. The two create overloads differ only in
 * whether the incoming providers are javax.inject ones that must be wrapped first.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights;

import android.content.Context;

import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.platformabstraction.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightsViewModel_Factory implements Factory<InsightsViewModel> {
  private final Provider<WebSecretConfigurator> webSecretConfiguratorProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  private final Provider<HttpClient> httpClientProvider;

  /**
   * Which Context comes back is up to the supplied provider; this factory passes it through
   * untouched.
   */
  private final Provider<Context> contextProvider;

  public InsightsViewModel_Factory(Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<WebConfigurator> webConfiguratorProvider, Provider<HttpClient> httpClientProvider,
      Provider<Context> contextProvider) {
    this.webSecretConfiguratorProvider = webSecretConfiguratorProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InsightsViewModel get() {
    // All four providers are queried on every call, left to right in constructor-parameter order.
    return newInstance(webSecretConfiguratorProvider.get(), webConfiguratorProvider.get(), httpClientProvider.get(), contextProvider.get());
  }

  public static InsightsViewModel_Factory create(
      javax.inject.Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new InsightsViewModel_Factory(Providers.asDaggerProvider(webSecretConfiguratorProvider), Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static InsightsViewModel_Factory create(
      Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<WebConfigurator> webConfiguratorProvider, Provider<HttpClient> httpClientProvider,
      Provider<Context> contextProvider) {
    return new InsightsViewModel_Factory(webSecretConfiguratorProvider, webConfiguratorProvider, httpClientProvider, contextProvider);
  }

  /**
   * Direct construction path that needs no providers; the argument order here must match the
   * InsightsViewModel constructor.
   */
  public static InsightsViewModel newInstance(WebSecretConfigurator webSecretConfigurator,
      WebConfigurator webConfigurator, HttpClient httpClient, Context context) {
    return new InsightsViewModel(webSecretConfigurator, webConfigurator, httpClient, context);
  }
}
