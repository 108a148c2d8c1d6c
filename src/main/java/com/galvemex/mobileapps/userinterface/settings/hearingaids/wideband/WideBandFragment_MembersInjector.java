/*
 * Fills the injectable fields of a WideBandFragment in two steps. First the
 * PermissionStateProvider field of the permission fragment base goes in through that base's
 * injector. Then the WideBandViewModel field is set through injectWideBandViewModel. Both values
 * come from the providers fixed at construction, each fetched once per injectMembers call. Callers
 * may supply either javax.inject or dagger providers, and create adapts the former.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WideBandFragment_MembersInjector implements MembersInjector<WideBandFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<WideBandViewModel> wideBandViewModelProvider;

  public WideBandFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<WideBandViewModel> wideBandViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.wideBandViewModelProvider = wideBandViewModelProvider;
  }

  public static MembersInjector<WideBandFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<WideBandViewModel> wideBandViewModelProvider) {
    return new WideBandFragment_MembersInjector(permissionStateProvider, wideBandViewModelProvider);
  }

  public static MembersInjector<WideBandFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<WideBandViewModel> wideBandViewModelProvider) {
    return new WideBandFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(wideBandViewModelProvider));
  }

  @Override
  public void injectMembers(WideBandFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectWideBandViewModel(instance, wideBandViewModelProvider.get());
  }

  /**
   * Plain field write with no checks, usable on its own to set or replace the view model. It needs
   * the field to be visible from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandFragment.wideBandViewModel")
  public static void injectWideBandViewModel(WideBandFragment instance,
      WideBandViewModel wideBandViewModel) {
    instance.wideBandViewModel = wideBandViewModel;
  }
}
