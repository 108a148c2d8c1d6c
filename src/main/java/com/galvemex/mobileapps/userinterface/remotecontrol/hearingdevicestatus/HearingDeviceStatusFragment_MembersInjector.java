/*
 * Fills the two injected fields of a HearingDeviceStatusFragment: the permission state provider it
 * inherits from the permission fragment base, and its own status view model. injectMembers
 * resolves each value from its provider. It sets the base-class member through
 * PermissionFragmentBase_MembersInjector before the fragment's own field, which the static setter
 * assigns directly.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HearingDeviceStatusFragment_MembersInjector implements MembersInjector<HearingDeviceStatusFragment> {
  /**
   * Holds a provider of PermissionStateProvider objects, not a PermissionStateProvider itself; get
   * must be called to obtain the value.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<HearingDeviceStatusViewModel> hearingDeviceStatusViewModelProvider;

  public HearingDeviceStatusFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HearingDeviceStatusViewModel> hearingDeviceStatusViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.hearingDeviceStatusViewModelProvider = hearingDeviceStatusViewModelProvider;
  }

  public static MembersInjector<HearingDeviceStatusFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HearingDeviceStatusViewModel> hearingDeviceStatusViewModelProvider) {
    return new HearingDeviceStatusFragment_MembersInjector(permissionStateProvider, hearingDeviceStatusViewModelProvider);
  }

  public static MembersInjector<HearingDeviceStatusFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<HearingDeviceStatusViewModel> hearingDeviceStatusViewModelProvider) {
    return new HearingDeviceStatusFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(hearingDeviceStatusViewModelProvider));
  }

  @Override
  public void injectMembers(HearingDeviceStatusFragment instance) {
    // The inherited member goes through the base class's injector rather than a setter here, and
    // it is set before the subclass field. Each provider is queried once per injectMembers call.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectHearingDeviceStatusViewModel(instance, hearingDeviceStatusViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusFragment.hearingDeviceStatusViewModel")
  public static void injectHearingDeviceStatusViewModel(HearingDeviceStatusFragment instance,
      HearingDeviceStatusViewModel hearingDeviceStatusViewModel) {
    instance.hearingDeviceStatusViewModel = hearingDeviceStatusViewModel;
  }
}
