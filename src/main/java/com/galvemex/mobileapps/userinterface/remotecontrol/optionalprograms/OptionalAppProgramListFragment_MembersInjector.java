/*
 * Fills the two injected fields of an OptionalAppProgramListFragment: the permission state
 * provider inherited from the permission fragment base, and its own program list view model.
 * injectMembers resolves both from the stored providers. It sets the inherited member through
 * PermissionFragmentBase_MembersInjector, then sets the fragment's field through the static
 * setter, which assigns it directly.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptionalAppProgramListFragment_MembersInjector implements MembersInjector<OptionalAppProgramListFragment> {
  /**
   * A provider of PermissionStateProvider objects; get is called on it once per injectMembers call
   * to obtain the value.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<OptionalAppProgramListViewModel> optionalAppProgramListViewModelProvider;

  public OptionalAppProgramListFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<OptionalAppProgramListViewModel> optionalAppProgramListViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.optionalAppProgramListViewModelProvider = optionalAppProgramListViewModelProvider;
  }

  public static MembersInjector<OptionalAppProgramListFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<OptionalAppProgramListViewModel> optionalAppProgramListViewModelProvider) {
    return new OptionalAppProgramListFragment_MembersInjector(permissionStateProvider, optionalAppProgramListViewModelProvider);
  }

  public static MembersInjector<OptionalAppProgramListFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<OptionalAppProgramListViewModel> optionalAppProgramListViewModelProvider) {
    return new OptionalAppProgramListFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(optionalAppProgramListViewModelProvider));
  }

  @Override
  public void injectMembers(OptionalAppProgramListFragment instance) {
    // The base-class member is set before the subclass field. If a provider throws here, the
    // fragment is left with neither member assigned, or with only the inherited one.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectOptionalAppProgramListViewModel(instance, optionalAppProgramListViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListFragment.optionalAppProgramListViewModel")
  public static void injectOptionalAppProgramListViewModel(
      OptionalAppProgramListFragment instance,
      OptionalAppProgramListViewModel optionalAppProgramListViewModel) {
    // Plain field assignment with no null check, so passing null leaves the view model field null.
    instance.optionalAppProgramListViewModel = optionalAppProgramListViewModel;
  }
}
