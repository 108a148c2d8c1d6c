/*
 * Sets the injected fields of a SupportFragment: the permission state provider it inherits from
 * its permission-handling base fragment, and its own support view model. injectMembers hands the
 * inherited field to the base class's static setter first and then assigns the view model, taking
 * one value from each provider per call.
 */
package com.galvemex.mobileapps.userinterface.support;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * Despite its name, this field is the Dagger provider wrapper. Calling get on it yields the
   * actual PermissionStateProvider that is handed to the base-class setter.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<SupportViewModel> supportViewModelProvider;

  public SupportFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<SupportViewModel> supportViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.supportViewModelProvider = supportViewModelProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<SupportViewModel> supportViewModelProvider) {
    return new SupportFragment_MembersInjector(
        permissionStateProvider, supportViewModelProvider);
  }

  public static MembersInjector<SupportFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<SupportViewModel> supportViewModelProvider) {
    return new SupportFragment_MembersInjector(
        Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(supportViewModelProvider));
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectSupportViewModel(instance, supportViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.support.SupportFragment.supportViewModel")
  public static void injectSupportViewModel(SupportFragment instance,
      SupportViewModel supportViewModel) {
    // This is a plain field assignment, so supportViewModel must be visible within this package.
    // Nothing is validated before it is stored.
    instance.supportViewModel = supportViewModel;
  }
}
