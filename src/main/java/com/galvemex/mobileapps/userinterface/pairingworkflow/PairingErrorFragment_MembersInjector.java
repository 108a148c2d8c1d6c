/*
 * Fills the injected fields of a PairingErrorFragment that has already been constructed, because
 * the fragment receives these dependencies by field assignment rather than through a constructor.
 * injectMembers first delegates the permission state provider to
 * PermissionFragmentBase_MembersInjector, which sets the base-class field. It then sets the
 * fragment's own view model field. Both providers are queried on every injectMembers call, so
 * injecting the same fragment twice replaces both fields with whatever the providers return at
 * that time.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingErrorFragment_MembersInjector implements MembersInjector<PairingErrorFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingErrorViewModel> pairingErrorViewModelProvider;

  public PairingErrorFragment_MembersInjector(Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingErrorViewModel> pairingErrorViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingErrorViewModelProvider = pairingErrorViewModelProvider;
  }

  public static MembersInjector<PairingErrorFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingErrorViewModel> pairingErrorViewModelProvider) {
    return new PairingErrorFragment_MembersInjector(permissionStateProvider, pairingErrorViewModelProvider);
  }

  public static MembersInjector<PairingErrorFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingErrorViewModel> pairingErrorViewModelProvider) {
    return new PairingErrorFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(pairingErrorViewModelProvider));
  }

  @Override
  public void injectMembers(PairingErrorFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectPairingErrorViewModel(instance, pairingErrorViewModelProvider.get());
  }

  /**
   * Writes directly to the fragment field, which must therefore be visible from this package.
   * Passing null leaves the fragment without a view model.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.PairingErrorFragment.pairingErrorViewModel")
  public static void injectPairingErrorViewModel(PairingErrorFragment instance,
      PairingErrorViewModel pairingErrorViewModel) {
    instance.pairingErrorViewModel = pairingErrorViewModel;
  }
}
