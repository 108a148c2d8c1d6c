/*
 * Fills the injectable fields of an AutoOnFragment. injectMembers takes one
 * PermissionStateProvider and one AutoOnViewModel from the providers stored at construction and
 * writes them into the fragment. The permission field belongs to the shared permission fragment
 * base and is set through that base's own injector. It is set before the view model field, so the
 * superclass state is in place first. The two static create overloads differ only in which
 * Provider type they accept.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoOnFragment_MembersInjector implements MembersInjector<AutoOnFragment> {
  /**
   * Asked for a value once per injectMembers call; whether each call yields a fresh or a shared
   * object depends on how the provider is bound.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AutoOnViewModel> autoOnViewModelProvider;

  public AutoOnFragment_MembersInjector(Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AutoOnViewModel> autoOnViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.autoOnViewModelProvider = autoOnViewModelProvider;
  }

  public static MembersInjector<AutoOnFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AutoOnViewModel> autoOnViewModelProvider) {
    return new AutoOnFragment_MembersInjector(permissionStateProvider, autoOnViewModelProvider);
  }

  public static MembersInjector<AutoOnFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AutoOnViewModel> autoOnViewModelProvider) {
    return new AutoOnFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(autoOnViewModelProvider));
  }

  @Override
  public void injectMembers(AutoOnFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectAutoOnViewModel(instance, autoOnViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnFragment.autoOnViewModel")
  public static void injectAutoOnViewModel(AutoOnFragment instance,
      AutoOnViewModel autoOnViewModel) {
    instance.autoOnViewModel = autoOnViewModel;
  }
}
