/*
 * Supplies VolumeControlStorageImpl objects by drawing a DemoService, a
 * PersistentVolumeControlStorage and a DemoVolumeControlStorage from three providers and handing
 * them to the constructor in that order. The two create overloads differ only in whether the
 * providers arrive as javax.inject or dagger.internal types; both end in the same constructor.
 */
package com.galvemex.mobileapps.application.storage;

import com.galvemex.mobileapps.application.DemoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VolumeControlStorageImpl_Factory implements Factory<VolumeControlStorageImpl> {
  private final Provider<DemoService> demoServiceProvider;

  /**
   * Feeds the parameter named realVolumeControlStorage, whose type is
   * PersistentVolumeControlStorage, so search for both names when tracing it.
   */
  private final Provider<PersistentVolumeControlStorage> realVolumeControlStorageProvider;

  private final Provider<DemoVolumeControlStorage> demoVolumeControlStorageProvider;

  public VolumeControlStorageImpl_Factory(Provider<DemoService> demoServiceProvider,
      Provider<PersistentVolumeControlStorage> realVolumeControlStorageProvider,
      Provider<DemoVolumeControlStorage> demoVolumeControlStorageProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.realVolumeControlStorageProvider = realVolumeControlStorageProvider;
    this.demoVolumeControlStorageProvider = demoVolumeControlStorageProvider;
  }

  @Override
  public VolumeControlStorageImpl get() {
    // All three providers are queried on every get, left to right, so each call does three lookups
    // and yields a new VolumeControlStorageImpl.
    return newInstance(demoServiceProvider.get(), realVolumeControlStorageProvider.get(), demoVolumeControlStorageProvider.get());
  }

  public static VolumeControlStorageImpl_Factory create(javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<PersistentVolumeControlStorage> realVolumeControlStorageProvider,
      javax.inject.Provider<DemoVolumeControlStorage> demoVolumeControlStorageProvider) {
    // Wraps each javax.inject provider separately and keeps the constructor's parameter order, so
    // each wrapped provider lands in its own field.
    return new VolumeControlStorageImpl_Factory(Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(realVolumeControlStorageProvider), Providers.asDaggerProvider(demoVolumeControlStorageProvider));
  }

  public static VolumeControlStorageImpl_Factory create(Provider<DemoService> demoServiceProvider,
      Provider<PersistentVolumeControlStorage> realVolumeControlStorageProvider,
      Provider<DemoVolumeControlStorage> demoVolumeControlStorageProvider) {
    return new VolumeControlStorageImpl_Factory(demoServiceProvider, realVolumeControlStorageProvider, demoVolumeControlStorageProvider);
  }

  /**
   * Argument order is demoService, then the persistent storage, then the demo storage, matching
   * the VolumeControlStorageImpl constructor.
   */
  public static VolumeControlStorageImpl newInstance(DemoService demoService,
      PersistentVolumeControlStorage realVolumeControlStorage,
      DemoVolumeControlStorage demoVolumeControlStorage) {
    return new VolumeControlStorageImpl(demoService, realVolumeControlStorage, demoVolumeControlStorage);
  }
}
