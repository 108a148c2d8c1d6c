/*
 * Wires dependencies into a CoachHistoryFragment after the fragment already exists, following
 * Dagger's members-injection contract. It holds two providers: one for the permission-state object
 * and one for the history view model. A component builds the injector through either create
 * overload and later calls injectMembers with the fragment. The providers are queried only at that
 * point, not when the injector is built.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;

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
public final class CoachHistoryFragment_MembersInjector implements MembersInjector<CoachHistoryFragment> {
  // Queried once per injectMembers call; its value fills the shared permission field through the
  // base injector.
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<CoachHistoryViewModel> coachHistoryViewModelProvider;

  public CoachHistoryFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<CoachHistoryViewModel> coachHistoryViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.coachHistoryViewModelProvider = coachHistoryViewModelProvider;
  }

  public static MembersInjector<CoachHistoryFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<CoachHistoryViewModel> coachHistoryViewModelProvider) {
    return new CoachHistoryFragment_MembersInjector(permissionStateProvider, coachHistoryViewModelProvider);
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the instance
  // keeps only the Dagger provider type.
  public static MembersInjector<CoachHistoryFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<CoachHistoryViewModel> coachHistoryViewModelProvider) {
    return new CoachHistoryFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(coachHistoryViewModelProvider));
  }

  @Override
  public void injectMembers(CoachHistoryFragment instance) {
    // The permission field is set before the view model field. Both get() calls run on every call,
    // so injecting the same fragment twice asks both providers again.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectCoachHistoryViewModel(instance, coachHistoryViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryFragment.coachHistoryViewModel")
  public static void injectCoachHistoryViewModel(CoachHistoryFragment instance,
      CoachHistoryViewModel coachHistoryViewModel) {
    // A direct field write, so coachHistoryViewModel must not be private; a null argument is
    // stored as is.
    instance.coachHistoryViewModel = coachHistoryViewModel;
  }
}
