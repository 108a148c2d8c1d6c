/*
 * Builds VolumeControlSliderManager objects from four dependencies taken from providers plus a
 * CoroutineScope given by the caller at each call. It does not implement Dagger's Factory, since
 * its get needs that extra argument. The providers are stored at construction and resolved on
 * every get, then passed with the scope to newInstance.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.application.storage.VolumeControlStorage;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class VolumeControlSliderManager_Factory {
  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<VolumeControlStorage> volumeControlStorageProvider;

  public VolumeControlSliderManager_Factory(Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<VolumeControlStorage> volumeControlStorageProvider) {
    this.platformLoggerProvider = platformLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.volumeControlStorageProvider = volumeControlStorageProvider;
  }

  /**
   * The scope is never stored on this factory; each call forwards whatever scope it receives. Two
   * calls with different scopes therefore yield two managers built with different scopes, and the
   * four providers are asked again each time.
   */
  public VolumeControlSliderManager get(CoroutineScope scope) {
    return newInstance(platformLoggerProvider.get(), connectionServiceProvider.get(), remoteControlManagerProvider.get(), volumeControlStorageProvider.get(), scope);
  }

  public static VolumeControlSliderManager_Factory create(
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<VolumeControlStorage> volumeControlStorageProvider) {
    return new VolumeControlSliderManager_Factory(platformLoggerProvider, connectionServiceProvider, remoteControlManagerProvider, volumeControlStorageProvider);
  }

  /**
   * javax.inject overload: each provider is wrapped with Providers.asDaggerProvider, so the fields
   * hold the same type either way.
   */
  public static VolumeControlSliderManager_Factory create(
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<VolumeControlStorage> volumeControlStorageProvider) {
    return new VolumeControlSliderManager_Factory(Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(volumeControlStorageProvider));
  }

  /**
   * Static entry that takes every dependency directly, scope last, in the manager constructor's
   * argument order; get delegates here.
   */
  public static VolumeControlSliderManager newInstance(PlatformLogger platformLogger,
      ConnectionService connectionService, RemoteControlManager remoteControlManager,
      VolumeControlStorage volumeControlStorage, CoroutineScope scope) {
    // Always a new manager per call; nothing is cached.
    return new VolumeControlSliderManager(platformLogger, connectionService, remoteControlManager, volumeControlStorage, scope);
  }
}
