/*
 * Fills a PairingConnectingFragment's injected state: the permission state provider belonging to
 * the permission fragment base, set through that base's own injector, and the fragment's
 * PairingConnectingViewModel. Providers are supplied once at construction and read on every
 * injectMembers call, so injecting the same fragment twice replaces both fields with whatever the
 * providers return at that time.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingConnectingFragment_MembersInjector implements MembersInjector<PairingConnectingFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingConnectingViewModel> pairingConnectingViewModelProvider;

  public PairingConnectingFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingConnectingViewModel> pairingConnectingViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingConnectingViewModelProvider = pairingConnectingViewModelProvider;
  }

  public static MembersInjector<PairingConnectingFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingConnectingViewModel> pairingConnectingViewModelProvider) {
    return new PairingConnectingFragment_MembersInjector(permissionStateProvider, pairingConnectingViewModelProvider);
  }

  public static MembersInjector<PairingConnectingFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingConnectingViewModel> pairingConnectingViewModelProvider) {
    // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
    // handing them to the constructor.
    return new PairingConnectingFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(pairingConnectingViewModelProvider));
  }

  @Override
  public void injectMembers(PairingConnectingFragment instance) {
    // The base field is set first, then the subclass field; each provider is queried exactly once
    // per call.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectPairingConnectingViewModel(instance, pairingConnectingViewModelProvider.get());
  }

  /**
   * Static, so the value can be set without an injector instance. It writes the field directly, so
   * pairingConnectingViewModel must be visible to this package, and it stores null as readily as
   * any other value.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingFragment.pairingConnectingViewModel")
  public static void injectPairingConnectingViewModel(PairingConnectingFragment instance,
      PairingConnectingViewModel pairingConnectingViewModel) {
    instance.pairingConnectingViewModel = pairingConnectingViewModel;
  }
}
