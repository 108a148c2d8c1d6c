/*
 * Injects a BluetoothStreamingFragment's fields after the fragment already exists. create stores
 * two providers, and injectMembers pulls one value from each and writes them into the instance:
 * first the permission state provider inherited from PermissionFragmentBase, then the fragment's
 * own view model.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingFragment_MembersInjector implements MembersInjector<BluetoothStreamingFragment> {
  /**
   * Feeds the field declared in PermissionFragmentBase, which this injector sets through that base
   * class's own injector.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<BluetoothStreamingViewModel> bluetoothStreamingViewModelProvider;

  public BluetoothStreamingFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingViewModel> bluetoothStreamingViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.bluetoothStreamingViewModelProvider = bluetoothStreamingViewModelProvider;
  }

  public static MembersInjector<BluetoothStreamingFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<BluetoothStreamingViewModel> bluetoothStreamingViewModelProvider) {
    return new BluetoothStreamingFragment_MembersInjector(permissionStateProvider, bluetoothStreamingViewModelProvider);
  }

  public static MembersInjector<BluetoothStreamingFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<BluetoothStreamingViewModel> bluetoothStreamingViewModelProvider) {
    return new BluetoothStreamingFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(bluetoothStreamingViewModelProvider));
  }

  @Override
  public void injectMembers(BluetoothStreamingFragment instance) {
    // Base-class members are injected before the fragment's own, the superclass-first order Dagger
    // keeps; each injectMembers call queries both providers again, so injecting twice replaces
    // both values.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectBluetoothStreamingViewModel(instance, bluetoothStreamingViewModelProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field cannot be private; being public and static,
   * this method can also be called without an injector instance.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingFragment.bluetoothStreamingViewModel")
  public static void injectBluetoothStreamingViewModel(BluetoothStreamingFragment instance,
      BluetoothStreamingViewModel bluetoothStreamingViewModel) {
    instance.bluetoothStreamingViewModel = bluetoothStreamingViewModel;
  }
}
