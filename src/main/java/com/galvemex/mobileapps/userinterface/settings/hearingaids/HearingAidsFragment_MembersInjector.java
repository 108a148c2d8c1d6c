/*
 * Sets the injected fields of a HearingAidsFragment. injectMembers asks one provider for a
 * PermissionStateProvider and another for a HearingAidsViewModel, then stores both on the
 * fragment. The permission member is written through PermissionFragmentBase_MembersInjector, so
 * the base fragment's field is filled by its own injector before the subclass's view model field.
 * No state beyond the two providers is kept.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HearingAidsFragment_MembersInjector implements MembersInjector<HearingAidsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<HearingAidsViewModel> hearingAidsViewModelProvider;

  public HearingAidsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HearingAidsViewModel> hearingAidsViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.hearingAidsViewModelProvider = hearingAidsViewModelProvider;
  }

  public static MembersInjector<HearingAidsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HearingAidsViewModel> hearingAidsViewModelProvider) {
    return new HearingAidsFragment_MembersInjector(permissionStateProvider, hearingAidsViewModelProvider);
  }

  /**
   * javax.inject variant. The providers are adapted, so both create overloads yield an injector
   * that behaves the same way.
   */
  public static MembersInjector<HearingAidsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<HearingAidsViewModel> hearingAidsViewModelProvider) {
    return new HearingAidsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(hearingAidsViewModelProvider));
  }

  @Override
  public void injectMembers(HearingAidsFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // The view model is taken from the provider at injection time, not when the injector is built.
    injectHearingAidsViewModel(instance, hearingAidsViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsFragment.hearingAidsViewModel")
  public static void injectHearingAidsViewModel(HearingAidsFragment instance,
      HearingAidsViewModel hearingAidsViewModel) {
    // Direct field assignment with no checks. A null argument leaves the fragment with a null view
    // model.
    instance.hearingAidsViewModel = hearingAidsViewModel;
  }
}
