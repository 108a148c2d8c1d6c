/*
 * Supplies the AuthenticationService that RequiredInterfaceBridgeModule resolves through the container, with a null
 * check on what that module returns.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.requiredinterface.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the AuthenticationService from RequiredInterfaceBridgeModule. Unlike the
 * ApplicationBridgeModule factories, it carries no SuppressWarnings annotation, but it behaves the
 * same way: one stateless shared instance, and a fresh call to the module on every get.
 */
public final class RequiredInterfaceBridgeModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  @Override
  public AuthenticationService get() {
    return provideAuthenticationService();
  }

  public static RequiredInterfaceBridgeModule_ProvideAuthenticationServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check raises a NullPointerException if the module's provider returns null.
   */
  public static AuthenticationService provideAuthenticationService() {
    return Preconditions.checkNotNullFromProvides(RequiredInterfaceBridgeModule.INSTANCE.provideAuthenticationService());
  }

  /**
   * The holder defers creation of INSTANCE to the first call to create().
   */
  private static final class InstanceHolder {
    static final RequiredInterfaceBridgeModule_ProvideAuthenticationServiceFactory INSTANCE = new RequiredInterfaceBridgeModule_ProvideAuthenticationServiceFactory();
  }
}
