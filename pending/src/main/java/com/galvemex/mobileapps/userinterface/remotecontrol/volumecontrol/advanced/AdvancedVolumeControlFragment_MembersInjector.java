/*
 * Fills the injected fields of an AdvancedVolumeControlFragment once the object exists.
 * injectMembers takes one value from each of two providers. It passes the permission state
 * provider to the base-class injector and writes the view model through
 * injectAdvancedVolumeControlViewModel. The static create overloads accept either Dagger's
 * internal providers or javax.inject providers, wrapping the latter, so the fragment can rely on
 * both fields only after injection has run.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdvancedVolumeControlFragment_MembersInjector implements MembersInjector<AdvancedVolumeControlFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AdvancedVolumeControlViewModel> advancedVolumeControlViewModelProvider;

  public AdvancedVolumeControlFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AdvancedVolumeControlViewModel> advancedVolumeControlViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.advancedVolumeControlViewModelProvider = advancedVolumeControlViewModelProvider;
  }

  public static MembersInjector<AdvancedVolumeControlFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AdvancedVolumeControlViewModel> advancedVolumeControlViewModelProvider) {
    return new AdvancedVolumeControlFragment_MembersInjector(permissionStateProvider, advancedVolumeControlViewModelProvider);
  }

  public static MembersInjector<AdvancedVolumeControlFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AdvancedVolumeControlViewModel> advancedVolumeControlViewModelProvider) {
    return new AdvancedVolumeControlFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(advancedVolumeControlViewModelProvider));
  }

  @Override
  public void injectMembers(AdvancedVolumeControlFragment instance) {
    // The superclass's permission field is written before the subclass's view model, in order from
    // base class to derived class.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectAdvancedVolumeControlViewModel(instance, advancedVolumeControlViewModelProvider.get());
  }

  public static void injectAdvancedVolumeControlViewModel(AdvancedVolumeControlFragment instance,
      AdvancedVolumeControlViewModel advancedVolumeControlViewModel) {
    // The assignment reaches the field directly, so advancedVolumeControlViewModel needs
    // non-private visibility within this package; otherwise this injector stops compiling.
    instance.advancedVolumeControlViewModel = advancedVolumeControlViewModel;
  }
}
