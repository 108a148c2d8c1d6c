/*
 * Supplies a ManageDevicesFragment with its dependencies. injectMembers obtains a
 * PermissionStateProvider for the permission base class through that class's injector, then
 * obtains a ManageDevicesViewModel and assigns it to the fragment. Both providers are asked anew
 * on each call, so injecting the same fragment twice replaces both fields with whatever the
 * providers return the second time.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManageDevicesFragment_MembersInjector implements MembersInjector<ManageDevicesFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<ManageDevicesViewModel> manageDevicesViewModelProvider;

  public ManageDevicesFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ManageDevicesViewModel> manageDevicesViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.manageDevicesViewModelProvider = manageDevicesViewModelProvider;
  }

  public static MembersInjector<ManageDevicesFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ManageDevicesViewModel> manageDevicesViewModelProvider) {
    return new ManageDevicesFragment_MembersInjector(permissionStateProvider, manageDevicesViewModelProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each one, producing the same kind of injector as the
   * Dagger-provider overload.
   */
  public static MembersInjector<ManageDevicesFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<ManageDevicesViewModel> manageDevicesViewModelProvider) {
    return new ManageDevicesFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(manageDevicesViewModelProvider));
  }

  @Override
  public void injectMembers(ManageDevicesFragment instance) {
    // Superclass field first, subclass field second.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectManageDevicesViewModel(instance, manageDevicesViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesFragment.manageDevicesViewModel")
  public static void injectManageDevicesViewModel(ManageDevicesFragment instance,
      ManageDevicesViewModel manageDevicesViewModel) {
    // Assigned without any check, so a null view model from the provider reaches the fragment
    // unchanged and replaces any previous value.
    instance.manageDevicesViewModel = manageDevicesViewModel;
  }
}
