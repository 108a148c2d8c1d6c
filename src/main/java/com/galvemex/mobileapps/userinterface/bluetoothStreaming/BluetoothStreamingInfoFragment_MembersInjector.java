/*
 * Fills the fields of a BluetoothStreamingInfoFragment. The two create overloads store providers,
 * wrapping javax.inject ones with Providers.asDaggerProvider. Each injectMembers call then takes
 * one value from each provider, writing the permission state provider through
 * PermissionFragmentBase's injector before setting the fragment's BluetoothStreamingInfoViewModel
 * field.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingInfoFragment_MembersInjector implements MembersInjector<BluetoothStreamingInfoFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<BluetoothStreamingInfoViewModel> bluetoothStreamingInfoViewModelProvider;

  public BluetoothStreamingInfoFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingInfoViewModel> bluetoothStreamingInfoViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.bluetoothStreamingInfoViewModelProvider = bluetoothStreamingInfoViewModelProvider;
  }

  public static MembersInjector<BluetoothStreamingInfoFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingInfoViewModel> bluetoothStreamingInfoViewModelProvider) {
    return new BluetoothStreamingInfoFragment_MembersInjector(permissionStateProvider, bluetoothStreamingInfoViewModelProvider);
  }

  /**
   * Wraps javax.inject providers so they can be stored in the dagger.internal.Provider fields; the
   * overload above is chosen for arguments that are already dagger providers.
   */
  public static MembersInjector<BluetoothStreamingInfoFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<BluetoothStreamingInfoViewModel> bluetoothStreamingInfoViewModelProvider) {
    return new BluetoothStreamingInfoFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(bluetoothStreamingInfoViewModelProvider));
  }

  @Override
  public void injectMembers(BluetoothStreamingInfoFragment instance) {
    // Inherited members are set before the fragment's own, the order Dagger keeps; calling
    // injectMembers twice asks both providers again and overwrites both fields.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectBluetoothStreamingInfoViewModel(instance, bluetoothStreamingInfoViewModelProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a provider that yields null leaves the field
   * null; the field must be at least package-visible for this to compile.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingInfoFragment.bluetoothStreamingInfoViewModel")
  public static void injectBluetoothStreamingInfoViewModel(
      BluetoothStreamingInfoFragment instance,
      BluetoothStreamingInfoViewModel bluetoothStreamingInfoViewModel) {
    instance.bluetoothStreamingInfoViewModel = bluetoothStreamingInfoViewModel;
  }
}
