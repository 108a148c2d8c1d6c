/*
 * Builds WebUtils instances for Dagger from four dependencies: an AuthorizationApi, a
 * WebSecretConfigurator, the patientinsights WebConfigurator and a UserAgent. The factory stores
 * one provider per dependency. Each get call asks all four once and passes the results to
 * newInstance in constructor order, yielding a new WebUtils per call. The static create overloads
 * accept Dagger or javax.inject providers and lead to the same constructor.
 */
package com.galvemex.mobileapps.userinterface.common.utility;

import com.galvemex.mobileapps.application.WebSecretConfigurator;
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi;
import com.galvemex.mobileapps.userinterface.common.UserAgent;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebUtils_Factory implements Factory<WebUtils> {
  private final Provider<AuthorizationApi> authorizationApiProvider;

  private final Provider<WebSecretConfigurator> webSecretConfiguratorProvider;

  /**
   * The type is written with its full package name, and it must stay the patientinsights
   * WebConfigurator that the WebUtils constructor takes.
   */
  private final Provider<com.galvemex.mobileapps.patientinsights.WebConfigurator> webConfiguratorProvider;

  private final Provider<UserAgent> userAgentProvider;

  public WebUtils_Factory(Provider<AuthorizationApi> authorizationApiProvider,
      Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<com.galvemex.mobileapps.patientinsights.WebConfigurator> webConfiguratorProvider, Provider<UserAgent> userAgentProvider) {
    this.authorizationApiProvider = authorizationApiProvider;
    this.webSecretConfiguratorProvider = webSecretConfiguratorProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public WebUtils get() {
    // The providers are asked from left to right, starting with the authorization API. If one of
    // them throws, the later providers are not asked and no WebUtils is built.
    return newInstance(authorizationApiProvider.get(), webSecretConfiguratorProvider.get(), webConfiguratorProvider.get(), userAgentProvider.get());
  }

  public static WebUtils_Factory create(
      javax.inject.Provider<AuthorizationApi> authorizationApiProvider,
      javax.inject.Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      javax.inject.Provider<com.galvemex.mobileapps.patientinsights.WebConfigurator> webConfiguratorProvider,
      javax.inject.Provider<UserAgent> userAgentProvider) {
    // Every javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
    // hold only dagger.internal.Provider values, whichever overload is used.
    return new WebUtils_Factory(Providers.asDaggerProvider(authorizationApiProvider), Providers.asDaggerProvider(webSecretConfiguratorProvider), Providers.asDaggerProvider(webConfiguratorProvider), Providers.asDaggerProvider(userAgentProvider));
  }

  public static WebUtils_Factory create(Provider<AuthorizationApi> authorizationApiProvider,
      Provider<WebSecretConfigurator> webSecretConfiguratorProvider,
      Provider<com.galvemex.mobileapps.patientinsights.WebConfigurator> webConfiguratorProvider, Provider<UserAgent> userAgentProvider) {
    return new WebUtils_Factory(authorizationApiProvider, webSecretConfiguratorProvider, webConfiguratorProvider, userAgentProvider);
  }

  public static WebUtils newInstance(AuthorizationApi authorizationApi,
      WebSecretConfigurator webSecretConfigurator, com.galvemex.mobileapps.patientinsights.WebConfigurator webConfigurator,
      UserAgent userAgent) {
    // Calling newInstance directly skips the providers. The caller must then pass the four
    // dependencies in exactly this order.
    return new WebUtils(authorizationApi, webSecretConfigurator, webConfigurator, userAgent);
  }
}
