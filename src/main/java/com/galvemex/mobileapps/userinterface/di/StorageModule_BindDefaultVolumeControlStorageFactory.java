/*
 * Supplies the VolumeControlStorage binding by passing a VolumeControlStorageImpl to
 * StorageModule.bindDefaultVolumeControlStorage. The factory keeps the module instance and a
 * provider for the implementation. get resolves the implementation, and the static helper calls
 * the module and checks the result. Code that asks for the VolumeControlStorage interface
 * therefore receives whatever that module method returns for the resolved implementation.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.application.storage.VolumeControlStorage;
import com.galvemex.mobileapps.application.storage.VolumeControlStorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StorageModule_BindDefaultVolumeControlStorageFactory implements Factory<VolumeControlStorage> {
  private final StorageModule module;

  private final Provider<VolumeControlStorageImpl> volumeControlStorageImplProvider;

  public StorageModule_BindDefaultVolumeControlStorageFactory(StorageModule module,
      Provider<VolumeControlStorageImpl> volumeControlStorageImplProvider) {
    this.module = module;
    this.volumeControlStorageImplProvider = volumeControlStorageImplProvider;
  }

  @Override
  public VolumeControlStorage get() {
    // The implementation is requested on every call, so whether one storage object is shared
    // depends on the provider's scope.
    return bindDefaultVolumeControlStorage(module, volumeControlStorageImplProvider.get());
  }

  public static StorageModule_BindDefaultVolumeControlStorageFactory create(StorageModule module,
      javax.inject.Provider<VolumeControlStorageImpl> volumeControlStorageImplProvider) {
    return new StorageModule_BindDefaultVolumeControlStorageFactory(module, Providers.asDaggerProvider(volumeControlStorageImplProvider));
  }

  public static StorageModule_BindDefaultVolumeControlStorageFactory create(StorageModule module,
      Provider<VolumeControlStorageImpl> volumeControlStorageImplProvider) {
    return new StorageModule_BindDefaultVolumeControlStorageFactory(module, volumeControlStorageImplProvider);
  }

  public static VolumeControlStorage bindDefaultVolumeControlStorage(StorageModule instance,
      VolumeControlStorageImpl volumeControlStorageImpl) {
    // A null result throws a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.bindDefaultVolumeControlStorage(volumeControlStorageImpl));
  }
}
