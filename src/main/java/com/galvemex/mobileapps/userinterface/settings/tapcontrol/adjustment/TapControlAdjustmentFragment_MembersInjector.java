/*
 * Injects a TapControlAdjustmentFragment with a permission-state dependency and a
 * TapControlAdjustmentViewModel.Factory. The fragment receives a factory rather than a ready view
 * model, so building the view model is left to the fragment after injection. injectMembers
 * delegates the base-class member first and then sets the factory field. create accepts Dagger or
 * javax.inject providers.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TapControlAdjustmentFragment_MembersInjector implements MembersInjector<TapControlAdjustmentFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  /**
   * Supplies the factory object itself, not a view model, and it is fetched anew on each
   * injectMembers call.
   */
  private final Provider<TapControlAdjustmentViewModel.Factory> viewModelFactoryProvider;

  public TapControlAdjustmentFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<TapControlAdjustmentViewModel.Factory> viewModelFactoryProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TapControlAdjustmentFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<TapControlAdjustmentViewModel.Factory> viewModelFactoryProvider) {
    return new TapControlAdjustmentFragment_MembersInjector(permissionStateProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<TapControlAdjustmentFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<TapControlAdjustmentViewModel.Factory> viewModelFactoryProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider so one field type serves
    // both overloads.
    return new TapControlAdjustmentFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(TapControlAdjustmentFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // The base-class member is injected before the fragment's own factory field, mirroring the
    // class hierarchy.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentFragment.viewModelFactory")
  public static void injectViewModelFactory(TapControlAdjustmentFragment instance,
      TapControlAdjustmentViewModel.Factory viewModelFactory) {
    // Works only while the field is non-private and this class shares the fragment's package.
    instance.viewModelFactory = viewModelFactory;
  }
}
