/*
 * Fills the injectable fields of an already constructed HDFinderFragment with a permission state
 * provider, a connection manager and an HDFinderViewModel. The three providers are fixed at
 * construction through either create overload. injectMembers pulls one value from each and writes
 * it into the fragment, handing the permission field to the base class injector. The static inject
 * methods let other injectors set single fields without going through the providers.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

import com.galvemex.mobileapps.userinterface.common.ConnectionManager;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDFinderFragment_MembersInjector implements MembersInjector<HDFinderFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<HDFinderViewModel> hdFinderViewModelProvider;

  public HDFinderFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<HDFinderViewModel> hdFinderViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.hdFinderViewModelProvider = hdFinderViewModelProvider;
  }

  public static MembersInjector<HDFinderFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<HDFinderViewModel> hdFinderViewModelProvider) {
    return new HDFinderFragment_MembersInjector(permissionStateProvider, connectionManagerProvider, hdFinderViewModelProvider);
  }

  public static MembersInjector<HDFinderFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<HDFinderViewModel> hdFinderViewModelProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider, so the instance only
    // ever stores Dagger's own Provider type.
    return new HDFinderFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(connectionManagerProvider), Providers.asDaggerProvider(hdFinderViewModelProvider));
  }

  @Override
  public void injectMembers(HDFinderFragment instance) {
    // The inherited field is set first through the PermissionFragmentBase injector, then the
    // fragment's own fields. Each call reads the providers again, so calling injectMembers twice
    // overwrites the fields with whatever the providers return at that time.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectHdFinderViewModel(instance, hdFinderViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.hdfinder.HDFinderFragment.connectionManager")
  public static void injectConnectionManager(HDFinderFragment instance,
      ConnectionManager connectionManager) {
    // These are plain field writes, so the fragment's fields must stay visible to this package,
    // and renaming them requires changing these methods too.
    instance.connectionManager = connectionManager;
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.hdfinder.HDFinderFragment.hdFinderViewModel")
  public static void injectHdFinderViewModel(HDFinderFragment instance,
      HDFinderViewModel hdFinderViewModel) {
    instance.hdFinderViewModel = hdFinderViewModel;
  }
}
