/*
 * Fills the injected fields of an existing AppModeFragment. The permission state provider field
 * comes from the fragment's base type and is set through PermissionFragmentBase_MembersInjector.
 * The fragment's own appModeViewModel field is then set here. Both values come from providers held
 * by the injector.
 */
package com.galvemex.mobileapps.userinterface.appmode;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModeFragment_MembersInjector implements MembersInjector<AppModeFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AppModeViewModel> appModeViewModelProvider;

  public AppModeFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppModeViewModel> appModeViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.appModeViewModelProvider = appModeViewModelProvider;
  }

  public static MembersInjector<AppModeFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppModeViewModel> appModeViewModelProvider) {
    return new AppModeFragment_MembersInjector(permissionStateProvider, appModeViewModelProvider);
  }

  public static MembersInjector<AppModeFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AppModeViewModel> appModeViewModelProvider) {
    // Wraps the javax.inject providers so both fields hold Dagger providers.
    return new AppModeFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(appModeViewModelProvider));
  }

  @Override
  public void injectMembers(AppModeFragment instance) {
    // The base-type member is injected first and the fragment's own view model second. Each value
    // is fetched from its provider at the moment of injection.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectAppModeViewModel(instance, appModeViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so appModeViewModel must be reachable from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.appmode.AppModeFragment.appModeViewModel")
  public static void injectAppModeViewModel(AppModeFragment instance,
      AppModeViewModel appModeViewModel) {
    instance.appModeViewModel = appModeViewModel;
  }
}
