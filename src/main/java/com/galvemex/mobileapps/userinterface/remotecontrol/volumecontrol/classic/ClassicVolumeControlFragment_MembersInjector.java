/*
 * Fills the injectable fields of a ClassicVolumeControlFragment that already exists, because the
 * fragment is created elsewhere and only its fields are supplied here. Two providers are kept from
 * construction. Each injectMembers call asks both providers for a value and writes the values into
 * the fragment, base-class field first.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClassicVolumeControlFragment_MembersInjector implements MembersInjector<ClassicVolumeControlFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<ClassicVolumeControlViewModel> classicVolumeControlViewModelProvider;

  public ClassicVolumeControlFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ClassicVolumeControlViewModel> classicVolumeControlViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.classicVolumeControlViewModelProvider = classicVolumeControlViewModelProvider;
  }

  public static MembersInjector<ClassicVolumeControlFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ClassicVolumeControlViewModel> classicVolumeControlViewModelProvider) {
    return new ClassicVolumeControlFragment_MembersInjector(permissionStateProvider, classicVolumeControlViewModelProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers
   * holding either kind of provider get the same injector.
   */
  public static MembersInjector<ClassicVolumeControlFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<ClassicVolumeControlViewModel> classicVolumeControlViewModelProvider) {
    return new ClassicVolumeControlFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(classicVolumeControlViewModelProvider));
  }

  @Override
  public void injectMembers(ClassicVolumeControlFragment instance) {
    // The permission state provider belongs to the PermissionFragmentBase part of the fragment, so
    // it is written through that base injector and before the subclass field.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectClassicVolumeControlViewModel(instance, classicVolumeControlViewModelProvider.get());
  }

  public static void injectClassicVolumeControlViewModel(
      ClassicVolumeControlFragment instance,
      ClassicVolumeControlViewModel classicVolumeControlViewModel) {
    // This assigns the field directly, so the field must stay visible to this package; making it
    // private would break this line.
    instance.classicVolumeControlViewModel = classicVolumeControlViewModel;
  }
}
