/*
 * Fills the injected fields of a LocationPermissionFragment that already exists. The injector
 * keeps two providers from construction, and each injectMembers call asks both once. The
 * PermissionStateProvider goes to the base-class injector, and the LocationPermissionViewModel is
 * written straight into the fragment's own field. The two create overloads differ only in whether
 * they take Dagger or javax.inject providers.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<LocationPermissionViewModel> locationPermissionViewModelProvider;

  public LocationPermissionFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<LocationPermissionViewModel> locationPermissionViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.locationPermissionViewModelProvider = locationPermissionViewModelProvider;
  }

  public static MembersInjector<LocationPermissionFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<LocationPermissionViewModel> locationPermissionViewModelProvider) {
    return new LocationPermissionFragment_MembersInjector(permissionStateProvider, locationPermissionViewModelProvider);
  }

  public static MembersInjector<LocationPermissionFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<LocationPermissionViewModel> locationPermissionViewModelProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so the instance
    // stores only dagger.internal.Provider values, the same as the other overload.
    return new LocationPermissionFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(locationPermissionViewModelProvider));
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    // The base-class field is set first and the subclass field second. Each call to get runs once
    // per injection, so whether fragments share these objects depends on how the providers are
    // scoped.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectLocationPermissionViewModel(instance, locationPermissionViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionFragment.locationPermissionViewModel")
  public static void injectLocationPermissionViewModel(LocationPermissionFragment instance,
      LocationPermissionViewModel locationPermissionViewModel) {
    // This is a plain field write, so the field must be visible from this package. Because the
    // method is public and static, it can also set a chosen view model without the providers.
    instance.locationPermissionViewModel = locationPermissionViewModel;
  }
}
