/*
 * Adapts VolumeControlSliderManager_Factory to the VolumeControlSliderManager.Factory interface: create hands the
 * caller's scope to the wrapped factory, which resolves the injected dependencies. Written in Dagger's generated form.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager;

import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineScope;

public final class VolumeControlSliderManager_Factory_Impl implements VolumeControlSliderManager.Factory {
  private final VolumeControlSliderManager_Factory delegateFactory;

  VolumeControlSliderManager_Factory_Impl(VolumeControlSliderManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VolumeControlSliderManager create(CoroutineScope coroutineScope) {
    return delegateFactory.get(coroutineScope);
  }

  public static javax.inject.Provider<VolumeControlSliderManager.Factory> create(VolumeControlSliderManager_Factory delegateFactory) {
    return InstanceFactory.create(new VolumeControlSliderManager_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<VolumeControlSliderManager.Factory> createFactoryProvider(VolumeControlSliderManager_Factory delegateFactory) {
    return InstanceFactory.create(new VolumeControlSliderManager_Factory_Impl(delegateFactory));
  }
}
