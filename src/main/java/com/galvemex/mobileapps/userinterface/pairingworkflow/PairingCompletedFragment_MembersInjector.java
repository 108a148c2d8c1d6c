/*
 * Sets the two injected fields of a PairingCompletedFragment: the permission state provider
 * declared on the permission fragment base, which is delegated to that base's injector, and the
 * fragment's own PairingCompletedViewModel. Both providers are fixed at construction and queried
 * once per injectMembers call.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingCompletedFragment_MembersInjector implements MembersInjector<PairingCompletedFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingCompletedViewModel> pairingCompletedViewModelProvider;

  public PairingCompletedFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingCompletedViewModel> pairingCompletedViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingCompletedViewModelProvider = pairingCompletedViewModelProvider;
  }

  public static MembersInjector<PairingCompletedFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingCompletedViewModel> pairingCompletedViewModelProvider) {
    return new PairingCompletedFragment_MembersInjector(permissionStateProvider, pairingCompletedViewModelProvider);
  }

  public static MembersInjector<PairingCompletedFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingCompletedViewModel> pairingCompletedViewModelProvider) {
    // Overload for javax.inject providers; Providers.asDaggerProvider wraps each one, so the
    // fields keep Dagger's provider type.
    return new PairingCompletedFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(pairingCompletedViewModelProvider));
  }

  @Override
  public void injectMembers(PairingCompletedFragment instance) {
    // The base-class field is set through PermissionFragmentBase_MembersInjector's static method
    // first, then the subclass field is set; each provider's get runs once here.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectPairingCompletedViewModel(instance, pairingCompletedViewModelProvider.get());
  }

  /**
   * Assigns the field directly, which requires pairingCompletedViewModel to be accessible from
   * this package; the argument is stored without any check.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.PairingCompletedFragment.pairingCompletedViewModel")
  public static void injectPairingCompletedViewModel(PairingCompletedFragment instance,
      PairingCompletedViewModel pairingCompletedViewModel) {
    instance.pairingCompletedViewModel = pairingCompletedViewModel;
  }
}
