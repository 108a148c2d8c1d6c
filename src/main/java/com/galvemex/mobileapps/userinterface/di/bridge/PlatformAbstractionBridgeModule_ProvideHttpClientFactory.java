/*
 * Supplies the HttpClient that PlatformAbstractionBridgeModule.provideHttpClient resolves through
 * BridgeModuleMediator. With no dependencies, the factory itself is a single stateless instance.
 */
package com.galvemex.mobileapps.userinterface.di.bridge;

import com.galvemex.platformabstraction.web.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reaches the module through its INSTANCE field; the factory holds no fields of its own.
 */
public final class PlatformAbstractionBridgeModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    // Nothing is cached here: every get calls the module's provideHttpClient again.
    return provideHttpClient();
  }

  public static PlatformAbstractionBridgeModule_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideHttpClient() {
    // checkNotNullFromProvides turns a null client into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(PlatformAbstractionBridgeModule.INSTANCE.provideHttpClient());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is on the first create.
     */
    static final PlatformAbstractionBridgeModule_ProvideHttpClientFactory INSTANCE = new PlatformAbstractionBridgeModule_ProvideHttpClientFactory();
  }
}
