/*
 * Fills the injectable fields of a CoachMessageFragment. Unlike the history fragment, it receives
 * a CoachMessageViewModel.Factory rather than a finished view model, which leaves building the
 * view model to the fragment. The injector is created once through a create overload, and
 * injectMembers is then called for each fragment. Both providers are read only during that call.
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
public final class CoachMessageFragment_MembersInjector implements MembersInjector<CoachMessageFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  // Supplies the factory object, not the view model; it is read once per injectMembers call.
  private final Provider<CoachMessageViewModel.Factory> coachMessageViewModelFactoryProvider;

  public CoachMessageFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<CoachMessageViewModel.Factory> coachMessageViewModelFactoryProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.coachMessageViewModelFactoryProvider = coachMessageViewModelFactoryProvider;
  }

  public static MembersInjector<CoachMessageFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<CoachMessageViewModel.Factory> coachMessageViewModelFactoryProvider) {
    return new CoachMessageFragment_MembersInjector(permissionStateProvider, coachMessageViewModelFactoryProvider);
  }

  // Behaves like the other overload once each javax.inject provider is wrapped with
  // Providers.asDaggerProvider.
  public static MembersInjector<CoachMessageFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<CoachMessageViewModel.Factory> coachMessageViewModelFactoryProvider) {
    return new CoachMessageFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(coachMessageViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CoachMessageFragment instance) {
    // Permission state goes in first through the base injector, then the factory field. If a
    // provider throws, injection stops and any later field is left unset.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectCoachMessageViewModelFactory(instance, coachMessageViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageFragment.coachMessageViewModelFactory")
  public static void injectCoachMessageViewModelFactory(CoachMessageFragment instance,
      CoachMessageViewModel.Factory coachMessageViewModelFactory) {
    // A package-level write into the fragment, so the field cannot be private; there is no null
    // check.
    instance.coachMessageViewModelFactory = coachMessageViewModelFactory;
  }
}
