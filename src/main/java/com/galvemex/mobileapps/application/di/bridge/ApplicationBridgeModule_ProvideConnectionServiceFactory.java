/*
 * Dagger's factory for ApplicationBridgeModule.provideConnectionService, in generated form: the
 * ConnectionService that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.ConnectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares one stateless instance through create() and returns whatever ConnectionService the module
 * provides. Each get is a fresh call to the module, so anything cached is cached there and not
 * here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideConnectionServiceFactory implements Factory<ConnectionService> {
  @Override
  public ConnectionService get() {
    return provideConnectionService();
  }

  public static ApplicationBridgeModule_ProvideConnectionServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from the module's provider becomes a NullPointerException here instead of reaching the
  // object graph.
  public static ConnectionService provideConnectionService() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideConnectionService());
  }

  // The instance is built lazily, when create() first touches this holder class.
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideConnectionServiceFactory INSTANCE = new ApplicationBridgeModule_ProvideConnectionServiceFactory();
  }
}
