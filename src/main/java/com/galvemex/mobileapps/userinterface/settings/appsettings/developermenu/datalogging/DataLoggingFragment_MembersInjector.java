/*
 * Fills the injectable fields of a DataLoggingFragment. injectMembers first pulls a
 * PermissionStateProvider and hands it to the permission base-class injector. It then pulls a
 * DataLoggingViewModel and stores it in the fragment's own field. Both values are fetched from
 * their providers on every injectMembers call, so whether the fragment gets a shared or a new view
 * model depends on how that provider is bound.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataLoggingFragment_MembersInjector implements MembersInjector<DataLoggingFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<DataLoggingViewModel> dataLoggingViewModelProvider;

  public DataLoggingFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<DataLoggingViewModel> dataLoggingViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.dataLoggingViewModelProvider = dataLoggingViewModelProvider;
  }

  public static MembersInjector<DataLoggingFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<DataLoggingViewModel> dataLoggingViewModelProvider) {
    return new DataLoggingFragment_MembersInjector(permissionStateProvider, dataLoggingViewModelProvider);
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped as a Dagger provider,
   * so both create paths build the same injector.
   */
  public static MembersInjector<DataLoggingFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<DataLoggingViewModel> dataLoggingViewModelProvider) {
    return new DataLoggingFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(dataLoggingViewModelProvider));
  }

  @Override
  public void injectMembers(DataLoggingFragment instance) {
    // The base-class field is set before the subclass field, matching superclass-first injection
    // order.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectDataLoggingViewModel(instance, dataLoggingViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging.DataLoggingFragment.dataLoggingViewModel")
  public static void injectDataLoggingViewModel(DataLoggingFragment instance,
      DataLoggingViewModel dataLoggingViewModel) {
    // This is a direct assignment, so the fragment field must not be private, and a null argument
    // is stored as is.
    instance.dataLoggingViewModel = dataLoggingViewModel;
  }
}
