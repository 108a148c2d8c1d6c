/*
 * Injects a BluetoothStreamingInstructionsFragment. injectMembers sets the permission state
 * provider through PermissionFragmentBase's injector, then stores a
 * BluetoothStreamingInstructionsViewModel in the fragment field named
 * bluetoothStreamingInfoViewModel. The providers come from one of the create overloads and are
 * queried again on every injectMembers call.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingInstructionsFragment_MembersInjector implements MembersInjector<BluetoothStreamingInstructionsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  /**
   * Supplies the BluetoothStreamingInstructionsViewModel type, not
   * BluetoothStreamingInfoViewModel; the static setter and the fragment field share this name.
   */
  private final Provider<BluetoothStreamingInstructionsViewModel> bluetoothStreamingInfoViewModelProvider;

  public BluetoothStreamingInstructionsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingInstructionsViewModel> bluetoothStreamingInfoViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.bluetoothStreamingInfoViewModelProvider = bluetoothStreamingInfoViewModelProvider;
  }

  public static MembersInjector<BluetoothStreamingInstructionsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingInstructionsViewModel> bluetoothStreamingInfoViewModelProvider) {
    return new BluetoothStreamingInstructionsFragment_MembersInjector(permissionStateProvider, bluetoothStreamingInfoViewModelProvider);
  }

  public static MembersInjector<BluetoothStreamingInstructionsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<BluetoothStreamingInstructionsViewModel> bluetoothStreamingInfoViewModelProvider) {
    // Converts javax.inject providers with Providers.asDaggerProvider before storing them; dagger
    // providers go to the overload above unwrapped.
    return new BluetoothStreamingInstructionsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(bluetoothStreamingInfoViewModelProvider));
  }

  @Override
  public void injectMembers(BluetoothStreamingInstructionsFragment instance) {
    // Sets the base-class member first, then the fragment's own field, the superclass-first order
    // Dagger keeps.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectBluetoothStreamingInfoViewModel(instance, bluetoothStreamingInfoViewModelProvider.get());
  }

  /**
   * Writes the fragment field directly with no null check, so the field cannot be private.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingInstructionsFragment.bluetoothStreamingInfoViewModel")
  public static void injectBluetoothStreamingInfoViewModel(
      BluetoothStreamingInstructionsFragment instance,
      BluetoothStreamingInstructionsViewModel bluetoothStreamingInfoViewModel) {
    instance.bluetoothStreamingInfoViewModel = bluetoothStreamingInfoViewModel;
  }
}
