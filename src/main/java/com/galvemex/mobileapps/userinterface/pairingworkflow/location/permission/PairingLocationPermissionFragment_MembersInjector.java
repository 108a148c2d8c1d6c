/*
 * Assigns the PairingLocationViewModel field of a PairingLocationPermissionFragment from a single
 * provider. The constructor only stores the provider, and the value is fetched later when
 * injectMembers runs. A javax.inject provider passed to create is first wrapped with
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission;

import com.galvemex.mobileapps.userinterface.pairingworkflow.location.PairingLocationViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingLocationPermissionFragment_MembersInjector
    implements MembersInjector<PairingLocationPermissionFragment> {
  private final Provider<PairingLocationViewModel> locationViewModelProvider;

  public PairingLocationPermissionFragment_MembersInjector(
      Provider<PairingLocationViewModel> locationViewModelProvider) {
    this.locationViewModelProvider = locationViewModelProvider;
  }

  public static MembersInjector<PairingLocationPermissionFragment> create(
      Provider<PairingLocationViewModel> locationViewModelProvider) {
    return new PairingLocationPermissionFragment_MembersInjector(locationViewModelProvider);
  }

  public static MembersInjector<PairingLocationPermissionFragment> create(
      javax.inject.Provider<PairingLocationViewModel> locationViewModelProvider) {
    return new PairingLocationPermissionFragment_MembersInjector(
        Providers.asDaggerProvider(locationViewModelProvider));
  }

  @Override
  public void injectMembers(PairingLocationPermissionFragment instance) {
    // One get() per injected fragment, so two fragments receive the same view model only if the
    // provider returns the same instance.
    injectLocationViewModel(instance, locationViewModelProvider.get());
  }

  /**
   * Static so the field can be set with an existing view model, without building an injector or
   * provider.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission.PairingLocationPermissionFragment.locationViewModel")
  public static void injectLocationViewModel(
      PairingLocationPermissionFragment instance, PairingLocationViewModel locationViewModel) {
    instance.locationViewModel = locationViewModel;
  }
}
