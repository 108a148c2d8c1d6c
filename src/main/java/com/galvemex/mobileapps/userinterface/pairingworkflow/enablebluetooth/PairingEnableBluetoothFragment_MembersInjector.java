/*
 * Sets the injected fields of a PairingEnableBluetoothFragment from two providers. injectMembers
 * first hands the permission state provider to PermissionFragmentBase_MembersInjector, then writes
 * the view model through this class's own static helper. Both values are fetched with get() at
 * injection time, so the fragment receives whatever instance each provider returns at that moment.
 * The two create overloads build the same injector; the javax.inject one only wraps its arguments
 * first.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingEnableBluetoothFragment_MembersInjector implements MembersInjector<PairingEnableBluetoothFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<PairingEnableBluetoothViewModel> pairingEnableBluetoothViewModelProvider;

  public PairingEnableBluetoothFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingEnableBluetoothViewModel> pairingEnableBluetoothViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.pairingEnableBluetoothViewModelProvider = pairingEnableBluetoothViewModelProvider;
  }

  public static MembersInjector<PairingEnableBluetoothFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<PairingEnableBluetoothViewModel> pairingEnableBluetoothViewModelProvider) {
    return new PairingEnableBluetoothFragment_MembersInjector(
        permissionStateProvider, pairingEnableBluetoothViewModelProvider);
  }

  /**
   * Accepts plain javax.inject providers and adapts each with Providers.asDaggerProvider, so
   * callers holding either provider type end up with an identical injector.
   */
  public static MembersInjector<PairingEnableBluetoothFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<PairingEnableBluetoothViewModel> pairingEnableBluetoothViewModelProvider) {
    return new PairingEnableBluetoothFragment_MembersInjector(
        Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(pairingEnableBluetoothViewModelProvider));
  }

  @Override
  public void injectMembers(PairingEnableBluetoothFragment instance) {
    // The permission state provider is written by the base-class injector, not here, so this class
    // only assigns the view model field itself.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(
        instance, permissionStateProvider.get());
    injectPairingEnableBluetoothViewModel(
        instance, pairingEnableBluetoothViewModelProvider.get());
  }

  /**
   * Static and provider-free, so a caller that already holds a view model can set the field
   * directly; the assignment needs the field to be visible from this package.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth.PairingEnableBluetoothFragment.pairingEnableBluetoothViewModel")
  public static void injectPairingEnableBluetoothViewModel(
      PairingEnableBluetoothFragment instance,
      PairingEnableBluetoothViewModel pairingEnableBluetoothViewModel) {
    instance.pairingEnableBluetoothViewModel = pairingEnableBluetoothViewModel;
  }
}
