/*
 * Fills the permissionStateProvider field of a PermissionFragmentBase that already exists, rather
 * than constructing it. injectMembers fetches one PermissionStateProvider from the stored provider
 * and passes it to the static setter, which writes the field directly, so the field must be
 * reachable from this package. Until one of these runs, the fragment keeps whatever value the
 * field had before.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PermissionFragmentBase_MembersInjector<T extends PermissionViewModelBase & PermissionProvider>
    implements MembersInjector<PermissionFragmentBase<T>> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  public PermissionFragmentBase_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider) {
    this.permissionStateProvider = permissionStateProvider;
  }

  /**
   * Static methods cannot use the class's type parameter, so each one repeats the bound that T is
   * both a PermissionViewModelBase and a PermissionProvider.
   */
  public static <T extends PermissionViewModelBase & PermissionProvider> MembersInjector<PermissionFragmentBase<T>> create(
      Provider<PermissionStateProvider> permissionStateProvider) {
    return new PermissionFragmentBase_MembersInjector<T>(permissionStateProvider);
  }

  public static <T extends PermissionViewModelBase & PermissionProvider> MembersInjector<PermissionFragmentBase<T>> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider) {
    return new PermissionFragmentBase_MembersInjector<T>(Providers.asDaggerProvider(permissionStateProvider));
  }

  @Override
  public void injectMembers(PermissionFragmentBase<T> instance) {
    injectPermissionStateProvider(instance, permissionStateProvider.get());
  }

  public static <T extends PermissionViewModelBase & PermissionProvider> void injectPermissionStateProvider(
      PermissionFragmentBase<T> instance, PermissionStateProvider permissionStateProvider) {
    instance.permissionStateProvider = permissionStateProvider;
  }
}
