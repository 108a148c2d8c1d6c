/*
 * Supplies the real remote control service manager from the RemoteControlModule singleton, which
 * needs no inputs. The factory is stateless and shared through a lazily initialized holder.
 */
package com.galvemex.mobileapps.application.remotecontrol;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteControlModule_ProvideRealRemoteControlServiceManagerFactory implements Factory<ServiceManager<RemoteControlProperties, RemoteControlActions>> {
  @Override
  public ServiceManager<RemoteControlProperties, RemoteControlActions> get() {
    return provideRealRemoteControlServiceManager();
  }

  public static RemoteControlModule_ProvideRealRemoteControlServiceManagerFactory create() {
    // Always returns the same factory object; InstanceHolder is initialized on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceManager<RemoteControlProperties, RemoteControlActions> provideRealRemoteControlServiceManager(
      ) {
    // Throws if the module returns null, so injected consumers always receive a manager.
    return Preconditions.checkNotNullFromProvides(RemoteControlModule.INSTANCE.provideRealRemoteControlServiceManager());
  }

  private static final class InstanceHolder {
    static final RemoteControlModule_ProvideRealRemoteControlServiceManagerFactory INSTANCE = new RemoteControlModule_ProvideRealRemoteControlServiceManagerFactory();
  }
}
