/*
 * Fills the injected fields of an existing FdaWarningFragment rather than constructing one.
 * injectMembers first sets the PermissionStateProvider declared on the permission base class, then
 * the fragment's own view model, resolving each from its provider at that moment. Both providers
 * are held from construction, and the javax.inject create overload only adapts them through
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.fda;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FdaWarningFragment_MembersInjector implements MembersInjector<FdaWarningFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<FdaWarningViewModel> fdaWarningViewModelProvider;

  public FdaWarningFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<FdaWarningViewModel> fdaWarningViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.fdaWarningViewModelProvider = fdaWarningViewModelProvider;
  }

  public static MembersInjector<FdaWarningFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<FdaWarningViewModel> fdaWarningViewModelProvider) {
    return new FdaWarningFragment_MembersInjector(permissionStateProvider, fdaWarningViewModelProvider);
  }

  public static MembersInjector<FdaWarningFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<FdaWarningViewModel> fdaWarningViewModelProvider) {
    return new FdaWarningFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(fdaWarningViewModelProvider));
  }

  /**
   * Calling injectMembers again resolves both providers afresh and overwrites both fields, because
   * nothing here guards against repeat calls.
   */
  @Override
  public void injectMembers(FdaWarningFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectFdaWarningViewModel(instance, fdaWarningViewModelProvider.get());
  }

  /**
   * Writes the field directly, so it relies on fdaWarningViewModel being visible from this
   * package, and it does no null check.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.fda.FdaWarningFragment.fdaWarningViewModel")
  public static void injectFdaWarningViewModel(FdaWarningFragment instance,
      FdaWarningViewModel fdaWarningViewModel) {
    instance.fdaWarningViewModel = fdaWarningViewModel;
  }
}
