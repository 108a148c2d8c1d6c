/*
 * Fills a UsageFragment's permission-state field and its UsageViewModel field from two providers.
 * A create overload builds the injector. injectMembers then reads both providers and writes the
 * values into the fragment, base field first.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation.UsageViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsageFragment_MembersInjector implements MembersInjector<UsageFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  // Queried on each injectMembers call, not at construction.
  private final Provider<UsageViewModel> usageViewModelProvider;

  public UsageFragment_MembersInjector(Provider<PermissionStateProvider> permissionStateProvider,
      Provider<UsageViewModel> usageViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.usageViewModelProvider = usageViewModelProvider;
  }

  public static MembersInjector<UsageFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<UsageViewModel> usageViewModelProvider) {
    return new UsageFragment_MembersInjector(permissionStateProvider, usageViewModelProvider);
  }

  // Works like the overload above once each javax.inject provider is wrapped by
  // Providers.asDaggerProvider.
  public static MembersInjector<UsageFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<UsageViewModel> usageViewModelProvider) {
    return new UsageFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(usageViewModelProvider));
  }

  @Override
  public void injectMembers(UsageFragment instance) {
    // Runs before the view model write, so the base-type state is already set even if only the
    // later provider throws.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectUsageViewModel(instance, usageViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageFragment.usageViewModel")
  public static void injectUsageViewModel(UsageFragment instance, UsageViewModel usageViewModel) {
    // A direct field assignment, so usageViewModel cannot be private; callers that already hold a
    // view model can use this without a provider.
    instance.usageViewModel = usageViewModel;
  }
}
