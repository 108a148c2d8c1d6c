/*
 * Injects a PairingDiscoveryFragment with the permission state provider held by its permission
 * fragment base and with its own PairingDiscoveryViewModel. The base field is set through the base
 * class's injector, while the view model field is written here. Both values come from providers
 * fixed when the injector is created.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingDiscoveryFragment_MembersInjector implements MembersInjector<PairingDiscoveryFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingDiscoveryViewModel> pairingDiscoveryViewModelProvider;

  public PairingDiscoveryFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingDiscoveryViewModel> pairingDiscoveryViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingDiscoveryViewModelProvider = pairingDiscoveryViewModelProvider;
  }

  public static MembersInjector<PairingDiscoveryFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingDiscoveryViewModel> pairingDiscoveryViewModelProvider) {
    return new PairingDiscoveryFragment_MembersInjector(permissionStateProvider, pairingDiscoveryViewModelProvider);
  }

  public static MembersInjector<PairingDiscoveryFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingDiscoveryViewModel> pairingDiscoveryViewModelProvider) {
    // Overload for javax.inject providers, each wrapped by Providers.asDaggerProvider so the
    // stored fields share one provider type.
    return new PairingDiscoveryFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(pairingDiscoveryViewModelProvider));
  }

  @Override
  public void injectMembers(PairingDiscoveryFragment instance) {
    // Each injectMembers call asks both providers again, so whether the fragment gets a shared or
    // a new view model depends on the provider, not on this class.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectPairingDiscoveryViewModel(instance, pairingDiscoveryViewModelProvider.get());
  }

  /**
   * Direct field write: pairingDiscoveryViewModel must stay accessible from this package, and the
   * value is stored without a null check.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryFragment.pairingDiscoveryViewModel")
  public static void injectPairingDiscoveryViewModel(PairingDiscoveryFragment instance,
      PairingDiscoveryViewModel pairingDiscoveryViewModel) {
    instance.pairingDiscoveryViewModel = pairingDiscoveryViewModel;
  }
}
