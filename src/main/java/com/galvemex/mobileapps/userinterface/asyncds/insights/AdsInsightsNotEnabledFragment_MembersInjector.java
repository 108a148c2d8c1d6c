/*
 * Injects the two fields of an AdsInsightsNotEnabledFragment. injectMembers first asks the
 * base-class injector to set the permission state provider, then sets the
 * adsInsightsNotEnabledViewModel field. Both values are taken fresh from their providers on each
 * call, so calling injectMembers twice overwrites the fields with new values. The two create
 * overloads differ only in which Provider interface they accept.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdsInsightsNotEnabledFragment_MembersInjector implements MembersInjector<AdsInsightsNotEnabledFragment> {
  /**
   * Supplies the value for the field declared in the permission base class, not for a field
   * declared in the fragment itself.
   */
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AdsInsightsNotEnabledViewModel> adsInsightsNotEnabledViewModelProvider;

  public AdsInsightsNotEnabledFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AdsInsightsNotEnabledViewModel> adsInsightsNotEnabledViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.adsInsightsNotEnabledViewModelProvider = adsInsightsNotEnabledViewModelProvider;
  }

  public static MembersInjector<AdsInsightsNotEnabledFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AdsInsightsNotEnabledViewModel> adsInsightsNotEnabledViewModelProvider) {
    return new AdsInsightsNotEnabledFragment_MembersInjector(permissionStateProvider, adsInsightsNotEnabledViewModelProvider);
  }

  public static MembersInjector<AdsInsightsNotEnabledFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AdsInsightsNotEnabledViewModel> adsInsightsNotEnabledViewModelProvider) {
    return new AdsInsightsNotEnabledFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(adsInsightsNotEnabledViewModelProvider));
  }

  @Override
  public void injectMembers(AdsInsightsNotEnabledFragment instance) {
    // The order follows the class hierarchy: the inherited field is written before the fragment's
    // own field. If the first provider throws, the view model field is never set.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectAdsInsightsNotEnabledViewModel(instance, adsInsightsNotEnabledViewModelProvider.get());
  }

  /**
   * Stores the argument in the fragment's field with no check, so a null view model leaves the
   * field null.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledFragment.adsInsightsNotEnabledViewModel")
  public static void injectAdsInsightsNotEnabledViewModel(AdsInsightsNotEnabledFragment instance,
      AdsInsightsNotEnabledViewModel adsInsightsNotEnabledViewModel) {
    instance.adsInsightsNotEnabledViewModel = adsInsightsNotEnabledViewModel;
  }
}
