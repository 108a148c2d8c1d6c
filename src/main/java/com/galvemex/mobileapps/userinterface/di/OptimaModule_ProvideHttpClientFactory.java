/*
 * Supplies the com.galvemex.mobileapps.platformabstraction.HttpClient binding from a
 * com.galvemex.platformabstraction.web.HttpClient by passing it to OptimaModule.provideHttpClient.
 * The call goes through the static OptimaModule.INSTANCE, so no module field is stored; only the
 * provider of the incoming client is kept.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.platformabstraction.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptimaModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<com.galvemex.platformabstraction.web.HttpClient> httpClientSdkProvider;

  public OptimaModule_ProvideHttpClientFactory(
      Provider<com.galvemex.platformabstraction.web.HttpClient> httpClientSdkProvider) {
    this.httpClientSdkProvider = httpClientSdkProvider;
  }

  @Override
  public HttpClient get() {
    // The source client is resolved on every call and passed straight to the module method.
    return provideHttpClient(httpClientSdkProvider.get());
  }

  public static OptimaModule_ProvideHttpClientFactory create(
      javax.inject.Provider<com.galvemex.platformabstraction.web.HttpClient> httpClientSdkProvider) {
    return new OptimaModule_ProvideHttpClientFactory(Providers.asDaggerProvider(httpClientSdkProvider));
  }

  public static OptimaModule_ProvideHttpClientFactory create(
      Provider<com.galvemex.platformabstraction.web.HttpClient> httpClientSdkProvider) {
    return new OptimaModule_ProvideHttpClientFactory(httpClientSdkProvider);
  }

  public static HttpClient provideHttpClient(com.galvemex.platformabstraction.web.HttpClient httpClientSdk) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OptimaModule.INSTANCE.provideHttpClient(httpClientSdk));
  }
}
