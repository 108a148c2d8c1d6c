/*
 * Injects an InsightsFragment in two steps. The PermissionStateProvider goes through the
 * permission base-class injector, then an InsightsViewModel is written to the fragment's
 * insightsViewModel field. Each injectMembers call fetches both values from the providers again
 * rather than reusing earlier ones.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<InsightsViewModel> insightsViewModelProvider;

  public InsightsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsViewModel> insightsViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.insightsViewModelProvider = insightsViewModelProvider;
  }

  public static MembersInjector<InsightsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsViewModel> insightsViewModelProvider) {
    return new InsightsFragment_MembersInjector(permissionStateProvider, insightsViewModelProvider);
  }

  public static MembersInjector<InsightsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<InsightsViewModel> insightsViewModelProvider) {
    // javax.inject providers are adapted to Dagger providers here, so the resulting injector
    // behaves the same as the one from the other create.
    return new InsightsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(insightsViewModelProvider));
  }

  @Override
  public void injectMembers(InsightsFragment instance) {
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    // Runs after the base-class step, so the permission state is already in place when the view
    // model field is assigned.
    injectInsightsViewModel(instance, insightsViewModelProvider.get());
  }

  public static void injectInsightsViewModel(InsightsFragment instance,
      InsightsViewModel insightsViewModel) {
    // Plain field write: the fragment field needs package or wider visibility, and any earlier
    // value is overwritten.
    instance.insightsViewModel = insightsViewModel;
  }
}
