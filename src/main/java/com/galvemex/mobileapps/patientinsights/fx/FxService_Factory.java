/*
 * Builds FxService instances for Dagger from seven providers, including an Android Context and the
 * same AuthorizationApi type that AuthorizationApi_Factory builds. A create overload stores the
 * providers, get() asks each for a value, and newInstance passes them on in FxService constructor
 * order. No FxService is cached here, so each get() makes a new one.
 */
package com.galvemex.mobileapps.patientinsights.fx;

import android.content.Context;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi;
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService;
import com.galvemex.mobileapps.platformabstraction.HttpClient;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * All seven fields are final and set once in the constructor; none is replaced later.
 */
public final class FxService_Factory implements Factory<FxService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<AsyncDSSessionInfoService> asyncDSSessionInfoServiceProvider;

  /**
   * If this provider is an AuthorizationApi_Factory, each get() here also builds a new
   * AuthorizationApi.
   */
  private final Provider<AuthorizationApi> authorizationApiProvider;

  /**
   * Supplies the Android Context, which the factory passes on without inspecting it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  private final Provider<WebConfigurator> webConfiguratorProvider;

  /**
   * Null providers are not rejected here; they fail only when get() is called.
   */
  public FxService_Factory(Provider<HttpClient> httpClientProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AsyncDSSessionInfoService> asyncDSSessionInfoServiceProvider,
      Provider<AuthorizationApi> authorizationApiProvider, Provider<Context> contextProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<WebConfigurator> webConfiguratorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.asyncDSSessionInfoServiceProvider = asyncDSSessionInfoServiceProvider;
    this.authorizationApiProvider = authorizationApiProvider;
    this.contextProvider = contextProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.webConfiguratorProvider = webConfiguratorProvider;
  }

  @Override
  public FxService get() {
    return newInstance(
        httpClientProvider.get(),
        platformLoggerProvider.get(),
        asyncDSSessionInfoServiceProvider.get(),
        authorizationApiProvider.get(),
        contextProvider.get(),
        patientRatingServiceProvider.get(),
        webConfiguratorProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider before storing them.
   */
  public static FxService_Factory create(javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<AsyncDSSessionInfoService> asyncDSSessionInfoServiceProvider,
      javax.inject.Provider<AuthorizationApi> authorizationApiProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider,
      javax.inject.Provider<WebConfigurator> webConfiguratorProvider) {
    return new FxService_Factory(
        Providers.asDaggerProvider(httpClientProvider),
        Providers.asDaggerProvider(platformLoggerProvider),
        Providers.asDaggerProvider(asyncDSSessionInfoServiceProvider),
        Providers.asDaggerProvider(authorizationApiProvider),
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(patientRatingServiceProvider),
        Providers.asDaggerProvider(webConfiguratorProvider));
  }

  /**
   * Takes dagger.internal providers and stores them unwrapped.
   */
  public static FxService_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AsyncDSSessionInfoService> asyncDSSessionInfoServiceProvider,
      Provider<AuthorizationApi> authorizationApiProvider, Provider<Context> contextProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<WebConfigurator> webConfiguratorProvider) {
    return new FxService_Factory(
        httpClientProvider,
        platformLoggerProvider,
        asyncDSSessionInfoServiceProvider,
        authorizationApiProvider,
        contextProvider,
        patientRatingServiceProvider,
        webConfiguratorProvider);
  }

  /**
   * Constructs FxService directly from values the caller already has, with no provider involved.
   */
  public static FxService newInstance(HttpClient httpClient, PlatformLogger platformLogger,
      AsyncDSSessionInfoService asyncDSSessionInfoService, AuthorizationApi authorizationApi,
      Context context, PatientRatingService patientRatingService,
      WebConfigurator webConfigurator) {
    // The values reach FxService unchanged; how it uses the HttpClient, logger and web
    // configuration is decided there.
    return new FxService(
        httpClient,
        platformLogger,
        asyncDSSessionInfoService,
        authorizationApi,
        context,
        patientRatingService,
        webConfigurator);
  }
}
