/*
 * Fills a TapControlFragment's injectable fields from two providers. injectMembers delegates the
 * permission-state member to the base-class injector and then writes the view model into the
 * fragment's own field, in that order. The fragment must be injected before either member is used,
 * because neither comes through its constructor.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TapControlFragment_MembersInjector implements MembersInjector<TapControlFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<TapControlViewModel> tapControlViewModelProvider;

  public TapControlFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<TapControlViewModel> tapControlViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.tapControlViewModelProvider = tapControlViewModelProvider;
  }

  public static MembersInjector<TapControlFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<TapControlViewModel> tapControlViewModelProvider) {
    return new TapControlFragment_MembersInjector(permissionStateProvider, tapControlViewModelProvider);
  }

  public static MembersInjector<TapControlFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<TapControlViewModel> tapControlViewModelProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider so the stored fields have
    // one type regardless of the overload used.
    return new TapControlFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(tapControlViewModelProvider));
  }

  @Override
  public void injectMembers(TapControlFragment instance) {
    // get() is evaluated on each injection. Whether the fragment receives a shared or a new view
    // model depends on how the provider is bound, not on this class.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectTapControlViewModel(instance, tapControlViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlFragment.tapControlViewModel")
  public static void injectTapControlViewModel(TapControlFragment instance,
      TapControlViewModel tapControlViewModel) {
    // Direct assignment, so the field must stay non-private and in this package for this to
    // compile.
    instance.tapControlViewModel = tapControlViewModel;
  }
}
