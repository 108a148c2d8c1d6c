/*
 * Fills the injectable fields of an AppModeHelpFragment that already exists. Each injectMembers
 * call pulls one fresh value from each held provider: it writes the permission state provider
 * through the base-class injector, then writes the help view model. The static create overloads
 * accept either Dagger or javax.inject providers and wrap the latter, so the stored fields always
 * have the Dagger Provider type.
 */
package com.galvemex.mobileapps.userinterface.appmode.help;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModeHelpFragment_MembersInjector implements MembersInjector<AppModeHelpFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AppModeHelpViewModel> appModeHelpViewModelProvider;

  public AppModeHelpFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppModeHelpViewModel> appModeHelpViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.appModeHelpViewModelProvider = appModeHelpViewModelProvider;
  }

  public static MembersInjector<AppModeHelpFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppModeHelpViewModel> appModeHelpViewModelProvider) {
    return new AppModeHelpFragment_MembersInjector(permissionStateProvider, appModeHelpViewModelProvider);
  }

  public static MembersInjector<AppModeHelpFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AppModeHelpViewModel> appModeHelpViewModelProvider) {
    return new AppModeHelpFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(appModeHelpViewModelProvider));
  }

  @Override
  public void injectMembers(AppModeHelpFragment instance) {
    // The inherited field is written before the fragment's own field, so the parent's dependency
    // is already set when the subclass field is assigned.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // The provider is queried on every call. Whether two fragments share a view model therefore
    // depends on the provider's scope, not on this class.
    injectAppModeHelpViewModel(instance, appModeHelpViewModelProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. It assigns the field
   * with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpFragment.appModeHelpViewModel")
  public static void injectAppModeHelpViewModel(AppModeHelpFragment instance,
      AppModeHelpViewModel appModeHelpViewModel) {
    instance.appModeHelpViewModel = appModeHelpViewModel;
  }
}
