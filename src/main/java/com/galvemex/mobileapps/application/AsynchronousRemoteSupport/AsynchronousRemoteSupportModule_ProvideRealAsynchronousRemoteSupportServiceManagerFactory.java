/*
 * Exposes the AsynchronousRemoteSupportModule's real service manager through Dagger's Factory
 * interface so a component can request it through get(). The factory keeps the module instance it
 * was created with. Each get() passes that module to the static provider method, which calls the
 * module and rejects a null result.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportServiceManagerFactory implements Factory<ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions>> {
  // Module whose provide method runs on every get(); nothing is cached here, so reuse depends on
  // the module.
  private final AsynchronousRemoteSupportModule module;

  public AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportServiceManagerFactory(
      AsynchronousRemoteSupportModule module) {
    this.module = module;
  }

  @Override
  public ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions> get(
      ) {
    return provideRealAsynchronousRemoteSupportServiceManager(module);
  }

  // Static entry point used in place of the constructor; it only wraps the given module.
  public static AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportServiceManagerFactory create(
      AsynchronousRemoteSupportModule module) {
    return new AsynchronousRemoteSupportModule_ProvideRealAsynchronousRemoteSupportServiceManagerFactory(module);
  }

  public static ServiceManager<AsynchronousRemoteSupportProperties, AsynchronousRemoteSupportActions> provideRealAsynchronousRemoteSupportServiceManager(
      AsynchronousRemoteSupportModule instance) {
    // checkNotNullFromProvides throws instead of returning null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.provideRealAsynchronousRemoteSupportServiceManager());
  }
}
