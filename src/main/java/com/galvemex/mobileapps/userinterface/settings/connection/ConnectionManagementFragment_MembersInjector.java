/*
 * Fills the injectable fields of a ConnectionManagementFragment through Dagger. injectMembers
 * pulls a PermissionStateProvider and a ConnectionManagementViewModel from the two stored
 * providers and writes them into the fragment. The permission state goes through the
 * PermissionFragmentBase injector first, so the base-class field is set before the subclass field.
 * The injector keeps no other state, and each call does fresh provider lookups.
 */
package com.galvemex.mobileapps.userinterface.settings.connection;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConnectionManagementFragment_MembersInjector implements MembersInjector<ConnectionManagementFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<ConnectionManagementViewModel> connectionManagementViewModelProvider;

  public ConnectionManagementFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ConnectionManagementViewModel> connectionManagementViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.connectionManagementViewModelProvider = connectionManagementViewModelProvider;
  }

  public static MembersInjector<ConnectionManagementFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ConnectionManagementViewModel> connectionManagementViewModelProvider) {
    return new ConnectionManagementFragment_MembersInjector(permissionStateProvider, connectionManagementViewModelProvider);
  }

  /**
   * Overload for plain javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider, so both create paths end in the same constructor and the same
   * stored field types.
   */
  public static MembersInjector<ConnectionManagementFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<ConnectionManagementViewModel> connectionManagementViewModelProvider) {
    return new ConnectionManagementFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(connectionManagementViewModelProvider));
  }

  @Override
  public void injectMembers(ConnectionManagementFragment instance) {
    // Both get() calls run on every injectMembers call. Injecting the same fragment twice replaces
    // both fields with whatever the providers return at that moment.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectConnectionManagementViewModel(instance, connectionManagementViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.connection.ConnectionManagementFragment.connectionManagementViewModel")
  public static void injectConnectionManagementViewModel(
      ConnectionManagementFragment instance,
      ConnectionManagementViewModel connectionManagementViewModel) {
    // Plain field write with no null check. The field must stay non-private so this static method
    // in the same package can assign it.
    instance.connectionManagementViewModel = connectionManagementViewModel;
  }
}
