/*
 * Fills the injectable fields of an InsightsSettingsFragment. injectMembers first sets the
 * PermissionStateProvider inherited from the permission fragment base, through that base's own
 * injector, then the InsightsSettingsViewModel field. Each value is taken from its provider once
 * per injection. Calling injectMembers twice therefore replaces both fields with whatever the
 * providers return the second time. The class holds no other state.
 */
package com.galvemex.mobileapps.userinterface.settings.insights;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightsSettingsFragment_MembersInjector implements MembersInjector<InsightsSettingsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<InsightsSettingsViewModel> insightsSettingsViewModelProvider;

  public InsightsSettingsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsSettingsViewModel> insightsSettingsViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.insightsSettingsViewModelProvider = insightsSettingsViewModelProvider;
  }

  public static MembersInjector<InsightsSettingsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsSettingsViewModel> insightsSettingsViewModelProvider) {
    return new InsightsSettingsFragment_MembersInjector(permissionStateProvider, insightsSettingsViewModelProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider. The resulting
   * injector behaves the same as one built from dagger providers.
   */
  public static MembersInjector<InsightsSettingsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<InsightsSettingsViewModel> insightsSettingsViewModelProvider) {
    return new InsightsSettingsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider),
        Providers.asDaggerProvider(insightsSettingsViewModelProvider));
  }

  @Override
  public void injectMembers(InsightsSettingsFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectInsightsSettingsViewModel(instance, insightsSettingsViewModelProvider.get());
  }

  /**
   * Writes straight into the fragment's field with no check for null or for an earlier value.
   */
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.insights.InsightsSettingsFragment.insightsSettingsViewModel")
  public static void injectInsightsSettingsViewModel(InsightsSettingsFragment instance,
      InsightsSettingsViewModel insightsSettingsViewModel) {
    instance.insightsSettingsViewModel = insightsSettingsViewModel;
  }
}
