/*
 * Dagger's factory for ApplicationBridgeModule.provideDispatcherProviderFactory, in generated form: the
 * DispatcherProviderFactory that the app's container holds.
 */
package com.galvemex.mobileapps.application.di.bridge;

import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's DispatcherProviderFactory through a single stateless instance. The name
 * ends in FactoryFactory because Dagger appends Factory to the provides method's name, which
 * already ends in Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBridgeModule_ProvideDispatcherProviderFactoryFactory implements Factory<DispatcherProviderFactory> {
  @Override
  public DispatcherProviderFactory get() {
    return provideDispatcherProviderFactory();
  }

  public static ApplicationBridgeModule_ProvideDispatcherProviderFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call asks the module again. checkNotNullFromProvides turns a null result into a
  // NullPointerException, so the graph only ever holds a real DispatcherProviderFactory.
  public static DispatcherProviderFactory provideDispatcherProviderFactory() {
    return Preconditions.checkNotNullFromProvides(ApplicationBridgeModule.INSTANCE.provideDispatcherProviderFactory());
  }

  // The JVM creates INSTANCE on first access to this holder, which happens at the first call to
  // create().
  private static final class InstanceHolder {
    static final ApplicationBridgeModule_ProvideDispatcherProviderFactoryFactory INSTANCE = new ApplicationBridgeModule_ProvideDispatcherProviderFactoryFactory();
  }
}
