/*
 * Fills the injectable fields of an InsightsActivationFragment that already exists. The fragment
 * gets a PermissionStateProvider declared on its permission base class and its own
 * InsightsActivationViewModel. The two providers are kept from construction. injectMembers fetches
 * one value from each and writes them, setting the inherited member first and then the fragment's
 * own field. The fields stay unset until injectMembers runs on the instance.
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
public final class InsightsActivationFragment_MembersInjector implements MembersInjector<InsightsActivationFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<InsightsActivationViewModel> insightsActivationViewModelProvider;

  public InsightsActivationFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsActivationViewModel> insightsActivationViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.insightsActivationViewModelProvider = insightsActivationViewModelProvider;
  }

  // Overload for Dagger's internal provider type, stored without wrapping. The javax.inject
  // overload below adapts its arguments first.
  public static MembersInjector<InsightsActivationFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<InsightsActivationViewModel> insightsActivationViewModelProvider) {
    return new InsightsActivationFragment_MembersInjector(permissionStateProvider, insightsActivationViewModelProvider);
  }

  public static MembersInjector<InsightsActivationFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<InsightsActivationViewModel> insightsActivationViewModelProvider) {
    return new InsightsActivationFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(insightsActivationViewModelProvider));
  }

  @Override
  public void injectMembers(InsightsActivationFragment instance) {
    // Delegates to the base class injector, so the inherited field is set the same way as for
    // other fragments built on that base. It runs before the subclass field.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectInsightsActivationViewModel(instance, insightsActivationViewModelProvider.get());
  }

  // Static so that other injectors can set only this field. It writes the field directly, which
  // requires the field to be visible within this package.
  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationFragment.insightsActivationViewModel")
  public static void injectInsightsActivationViewModel(InsightsActivationFragment instance,
      InsightsActivationViewModel insightsActivationViewModel) {
    instance.insightsActivationViewModel = insightsActivationViewModel;
  }
}
