/*
 * Completes an existing GlobalLocationManagementFragment by writing two dependencies into its
 * fields: the PermissionStateProvider inherited from the permission base class and the fragment's
 * own GlobalLocationManagementViewModel. Both come from providers captured at construction and
 * resolved only during injectMembers. The create overloads differ only in provider type, with
 * javax.inject providers adapted through Providers.asDaggerProvider before they reach the
 * constructor.
 */
package com.galvemex.mobileapps.userinterface.globallocation;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GlobalLocationManagementFragment_MembersInjector implements MembersInjector<GlobalLocationManagementFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<GlobalLocationManagementViewModel> globalLocationManagementViewModelProvider;

  public GlobalLocationManagementFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<GlobalLocationManagementViewModel> globalLocationManagementViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.globalLocationManagementViewModelProvider = globalLocationManagementViewModelProvider;
  }

  public static MembersInjector<GlobalLocationManagementFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<GlobalLocationManagementViewModel> globalLocationManagementViewModelProvider) {
    return new GlobalLocationManagementFragment_MembersInjector(permissionStateProvider, globalLocationManagementViewModelProvider);
  }

  public static MembersInjector<GlobalLocationManagementFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<GlobalLocationManagementViewModel> globalLocationManagementViewModelProvider) {
    return new GlobalLocationManagementFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(globalLocationManagementViewModelProvider));
  }

  /**
   * Fills the base-class field first, through PermissionFragmentBase_MembersInjector, and the
   * subclass field second. Each provider is queried once per call, so repeating injectMembers
   * replaces both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(GlobalLocationManagementFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectGlobalLocationManagementViewModel(instance, globalLocationManagementViewModelProvider.get());
  }

  /**
   * Plain field assignment without checks, usable with a view model obtained elsewhere. It depends
   * on the field being accessible from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.globallocation.GlobalLocationManagementFragment.globalLocationManagementViewModel")
  public static void injectGlobalLocationManagementViewModel(
      GlobalLocationManagementFragment instance,
      GlobalLocationManagementViewModel globalLocationManagementViewModel) {
    instance.globalLocationManagementViewModel = globalLocationManagementViewModel;
  }
}
