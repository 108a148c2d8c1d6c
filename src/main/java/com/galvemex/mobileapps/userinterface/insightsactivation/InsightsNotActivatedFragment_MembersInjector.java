/*
 * Fills the injectable fields of an InsightsNotActivatedFragment that already exists. The fragment
 * receives the PermissionStateProvider inherited from its permission base class and its own
 * InsightsNotActivatedViewModel. Both providers are fixed at construction. injectMembers queries
 * each provider once per call and writes the inherited field before the fragment's own field.
 * Until injectMembers runs, neither field is set.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsightsNotActivatedFragment_MembersInjector implements MembersInjector<InsightsNotActivatedFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<InsightsNotActivatedViewModel> insightsNotActivatedViewModelProvider;

  public InsightsNotActivatedFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsNotActivatedViewModel> insightsNotActivatedViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.insightsNotActivatedViewModelProvider = insightsNotActivatedViewModelProvider;
  }

  // Overload taking Dagger's internal provider type, stored as given. The javax.inject overload
  // below wraps its arguments first.
  public static MembersInjector<InsightsNotActivatedFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsNotActivatedViewModel> insightsNotActivatedViewModelProvider) {
    return new InsightsNotActivatedFragment_MembersInjector(permissionStateProvider, insightsNotActivatedViewModelProvider);
  }

  public static MembersInjector<InsightsNotActivatedFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<InsightsNotActivatedViewModel> insightsNotActivatedViewModelProvider) {
    return new InsightsNotActivatedFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(insightsNotActivatedViewModelProvider));
  }

  @Override
  public void injectMembers(InsightsNotActivatedFragment instance) {
    // Reuses the base class injector so the inherited permission field is set the same way for
    // every fragment built on that base. This runs before the view model is fetched.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectInsightsNotActivatedViewModel(instance, insightsNotActivatedViewModelProvider.get());
  }

  // Static so it can be called on its own to set only this field. The direct assignment requires
  // the field to be visible within this package.
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.insightsactivation.InsightsNotActivatedFragment.insightsNotActivatedViewModel")
  public static void injectInsightsNotActivatedViewModel(InsightsNotActivatedFragment instance,
      InsightsNotActivatedViewModel insightsNotActivatedViewModel) {
    instance.insightsNotActivatedViewModel = insightsNotActivatedViewModel;
  }
}
