/*
 * Provides the demo remote control service manager to Dagger. get() first resolves a
 * DemoRemoteControlServiceProvider through the injected Provider. It then passes that provider to
 * the static method, which calls the RemoteControlModule singleton and throws on null. The demo
 * provider is requested only at the moment a manager is needed.
 */
package com.galvemex.mobileapps.application.remotecontrol;

import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider;
import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteControlModule_ProvideDemoRemoteControlServiceManagerFactory implements Factory<ServiceManager<RemoteControlProperties, RemoteControlActions>> {
  // Queried every time get() runs, so each manager request may see a new or shared demo provider,
  // depending on its binding.
  private final Provider<DemoRemoteControlServiceProvider> demoRemoteControlServiceProvider;

  public RemoteControlModule_ProvideDemoRemoteControlServiceManagerFactory(
      Provider<DemoRemoteControlServiceProvider> demoRemoteControlServiceProvider) {
    this.demoRemoteControlServiceProvider = demoRemoteControlServiceProvider;
  }

  @Override
  public ServiceManager<RemoteControlProperties, RemoteControlActions> get() {
    return provideDemoRemoteControlServiceManager(demoRemoteControlServiceProvider.get());
  }

  public static RemoteControlModule_ProvideDemoRemoteControlServiceManagerFactory create(
      Provider<DemoRemoteControlServiceProvider> demoRemoteControlServiceProvider) {
    // Builds a fresh factory around the given provider; no instance is shared between create()
    // calls.
    return new RemoteControlModule_ProvideDemoRemoteControlServiceManagerFactory(demoRemoteControlServiceProvider);
  }

  public static ServiceManager<RemoteControlProperties, RemoteControlActions> provideDemoRemoteControlServiceManager(
      DemoRemoteControlServiceProvider demoRemoteControlServiceProvider) {
    // The module is reached statically through INSTANCE, and a null result is turned into an
    // exception.
    return Preconditions.checkNotNullFromProvides(RemoteControlModule.INSTANCE.provideDemoRemoteControlServiceManager(demoRemoteControlServiceProvider));
  }
}
