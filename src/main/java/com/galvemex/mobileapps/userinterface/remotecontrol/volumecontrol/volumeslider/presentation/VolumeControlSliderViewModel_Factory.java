/*
 * Builds VolumeControlSliderViewModel instances for Dagger: each get() takes a
 * VolumeControlSliderManager.Factory from the held provider and passes it to the view model's
 * constructor through newInstance. The two create overloads differ only in the provider type they
 * accept. The javax.inject one is wrapped with Providers.asDaggerProvider, so the stored field is
 * always a dagger.internal.Provider.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation;

import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeControlSliderViewModel_Factory implements Factory<VolumeControlSliderViewModel> {
  private final Provider<VolumeControlSliderManager.Factory> volumeControlSliderManagerFactoryProvider;

  public VolumeControlSliderViewModel_Factory(
      Provider<VolumeControlSliderManager.Factory> volumeControlSliderManagerFactoryProvider) {
    this.volumeControlSliderManagerFactoryProvider = volumeControlSliderManagerFactoryProvider;
  }

  @Override
  public VolumeControlSliderViewModel get() {
    // The provider is queried on every call, so whether view models share one manager factory
    // depends on how that provider is scoped, not on this class.
    return newInstance(volumeControlSliderManagerFactoryProvider.get());
  }

  public static VolumeControlSliderViewModel_Factory create(
      javax.inject.Provider<VolumeControlSliderManager.Factory> volumeControlSliderManagerFactoryProvider) {
    return new VolumeControlSliderViewModel_Factory(Providers.asDaggerProvider(volumeControlSliderManagerFactoryProvider));
  }

  public static VolumeControlSliderViewModel_Factory create(
      Provider<VolumeControlSliderManager.Factory> volumeControlSliderManagerFactoryProvider) {
    return new VolumeControlSliderViewModel_Factory(volumeControlSliderManagerFactoryProvider);
  }

  public static VolumeControlSliderViewModel newInstance(
      VolumeControlSliderManager.Factory volumeControlSliderManagerFactory) {
    return new VolumeControlSliderViewModel(volumeControlSliderManagerFactory);
  }
}
