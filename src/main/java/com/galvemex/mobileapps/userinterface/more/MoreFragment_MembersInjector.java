/*
 * Fills the two injected fields of a MoreFragment: the permission state provider it inherits from
 * the permission fragment base, and its own MoreViewModel. Both providers are held from
 * construction and queried on each injectMembers call, so every injection takes whatever values
 * those providers return at that moment.
 */
package com.galvemex.mobileapps.userinterface.more;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<MoreViewModel> moreViewModelProvider;

  public MoreFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MoreViewModel> moreViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.moreViewModelProvider = moreViewModelProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<MoreViewModel> moreViewModelProvider) {
    return new MoreFragment_MembersInjector(permissionStateProvider, moreViewModelProvider);
  }

  /**
   * Overload for callers holding javax.inject providers; each is wrapped by
   * Providers.asDaggerProvider, so the stored fields always have Dagger's provider type.
   */
  public static MembersInjector<MoreFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<MoreViewModel> moreViewModelProvider) {
    return new MoreFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(moreViewModelProvider));
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The base-class field is set before the subclass field, and each provider's get runs once per
    // call.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectMoreViewModel(instance, moreViewModelProvider.get());
  }

  /**
   * Writes the field directly, so moreViewModel must stay visible to this package; there is no
   * null check, and whatever is passed is stored.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.more.MoreFragment.moreViewModel")
  public static void injectMoreViewModel(MoreFragment instance, MoreViewModel moreViewModel) {
    instance.moreViewModel = moreViewModel;
  }
}
