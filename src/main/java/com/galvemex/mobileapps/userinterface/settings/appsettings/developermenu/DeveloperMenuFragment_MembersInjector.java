/*
 * Performs member injection for a DeveloperMenuFragment. It fills the PermissionStateProvider
 * field through PermissionFragmentBase_MembersInjector, then sets the fragment's own
 * developerMenuViewModel field. Each injectMembers call reads both providers at that moment, so
 * the injected values depend on how those providers are scoped. The two create overloads differ
 * only in provider type, and javax.inject providers are converted with Providers.asDaggerProvider
 * before being stored.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperMenuFragment_MembersInjector implements MembersInjector<DeveloperMenuFragment> {
  private final Provider<DeveloperMenuViewModel> developerMenuViewModelProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  // The permission provider is the first parameter, although the view model provider is declared
  // first as a field. Passing the two arguments in swapped order would not compile, because their
  // generic types differ.
  public DeveloperMenuFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<DeveloperMenuViewModel> developerMenuViewModelProvider) {
    this.developerMenuViewModelProvider = developerMenuViewModelProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  public static MembersInjector<DeveloperMenuFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<DeveloperMenuViewModel> developerMenuViewModelProvider) {
    return new DeveloperMenuFragment_MembersInjector(permissionStateProvider, developerMenuViewModelProvider);
  }

  public static MembersInjector<DeveloperMenuFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<DeveloperMenuViewModel> developerMenuViewModelProvider) {
    return new DeveloperMenuFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(developerMenuViewModelProvider));
  }

  @Override
  public void injectMembers(DeveloperMenuFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectDeveloperMenuViewModel(instance, developerMenuViewModelProvider.get());
  }

  // Assigns the field directly, so the fragment's developerMenuViewModel cannot be private.
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuFragment.developerMenuViewModel")
  public static void injectDeveloperMenuViewModel(DeveloperMenuFragment instance,
      DeveloperMenuViewModel developerMenuViewModel) {
    instance.developerMenuViewModel = developerMenuViewModel;
  }
}
