/*
 * Assigns the PairingLocationViewModel field of a LocationErrorFragment. injectMembers takes one
 * value from the stored provider and writes it through the static helper. Whether this fragment
 * shares its view model with the other location fragments depends only on the provider supplied.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.error;

import com.galvemex.mobileapps.userinterface.pairingworkflow.location.PairingLocationViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationErrorFragment_MembersInjector implements MembersInjector<LocationErrorFragment> {
  private final Provider<PairingLocationViewModel> locationViewModelProvider;

  public LocationErrorFragment_MembersInjector(
      Provider<PairingLocationViewModel> locationViewModelProvider) {
    this.locationViewModelProvider = locationViewModelProvider;
  }

  public static MembersInjector<LocationErrorFragment> create(
      Provider<PairingLocationViewModel> locationViewModelProvider) {
    return new LocationErrorFragment_MembersInjector(locationViewModelProvider);
  }

  public static MembersInjector<LocationErrorFragment> create(
      javax.inject.Provider<PairingLocationViewModel> locationViewModelProvider) {
    return new LocationErrorFragment_MembersInjector(
        Providers.asDaggerProvider(locationViewModelProvider));
  }

  @Override
  public void injectMembers(LocationErrorFragment instance) {
    // The provider is asked at injection time, not in the constructor, so each injected fragment
    // triggers its own get() call.
    injectLocationViewModel(instance, locationViewModelProvider.get());
  }

  /**
   * Direct field write; the field must stay visible to this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.location.error.LocationErrorFragment.locationViewModel")
  public static void injectLocationViewModel(
      LocationErrorFragment instance, PairingLocationViewModel locationViewModel) {
    instance.locationViewModel = locationViewModel;
  }
}
