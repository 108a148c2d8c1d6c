/*
 * Assigns the PairingLocationViewModel field of a TurnOnLocationFragment from one stored provider.
 * As with the other location fragments, injectMembers calls get() once per fragment and writes the
 * result through the static helper. The two create overloads accept either a Dagger or a
 * javax.inject provider.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.turnon;

import com.galvemex.mobileapps.userinterface.pairingworkflow.location.PairingLocationViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TurnOnLocationFragment_MembersInjector
    implements MembersInjector<TurnOnLocationFragment> {
  private final Provider<PairingLocationViewModel> pairingLocationViewModelProvider;

  public TurnOnLocationFragment_MembersInjector(
      Provider<PairingLocationViewModel> pairingLocationViewModelProvider) {
    this.pairingLocationViewModelProvider = pairingLocationViewModelProvider;
  }

  public static MembersInjector<TurnOnLocationFragment> create(
      Provider<PairingLocationViewModel> pairingLocationViewModelProvider) {
    return new TurnOnLocationFragment_MembersInjector(pairingLocationViewModelProvider);
  }

  public static MembersInjector<TurnOnLocationFragment> create(
      javax.inject.Provider<PairingLocationViewModel> pairingLocationViewModelProvider) {
    return new TurnOnLocationFragment_MembersInjector(
        Providers.asDaggerProvider(pairingLocationViewModelProvider));
  }

  @Override
  public void injectMembers(TurnOnLocationFragment instance) {
    // The value is resolved at injection time, so a provider that fails surfaces here rather than
    // when the injector is created.
    injectPairingLocationViewModel(instance, pairingLocationViewModelProvider.get());
  }

  /**
   * Writes the field directly, so renaming the field or making it private would break this
   * assignment.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.location.turnon.TurnOnLocationFragment.pairingLocationViewModel")
  public static void injectPairingLocationViewModel(
      TurnOnLocationFragment instance, PairingLocationViewModel pairingLocationViewModel) {
    instance.pairingLocationViewModel = pairingLocationViewModel;
  }
}
