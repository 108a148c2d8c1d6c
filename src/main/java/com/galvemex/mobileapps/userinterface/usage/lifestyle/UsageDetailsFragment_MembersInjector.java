/*
 * Sets the two injected fields of a UsageDetailsFragment: the permission-state object, through the
 * permission base injector, and a UsageDetailsViewModel from the presentation package. The
 * injector is built once from two providers through a create overload. It is then applied with
 * injectMembers to each fragment instance, and the providers are not touched until that call.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation.UsageDetailsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsageDetailsFragment_MembersInjector implements MembersInjector<UsageDetailsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  // Read once per injectMembers call; injecting one fragment again replaces the stored view model
  // with whatever this provider returns at that time.
  private final Provider<UsageDetailsViewModel> usageDetailsViewModelProvider;

  public UsageDetailsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<UsageDetailsViewModel> usageDetailsViewModelProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.usageDetailsViewModelProvider = usageDetailsViewModelProvider;
  }

  public static MembersInjector<UsageDetailsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<UsageDetailsViewModel> usageDetailsViewModelProvider) {
    return new UsageDetailsFragment_MembersInjector(permissionStateProvider, usageDetailsViewModelProvider);
  }

  // Converts javax.inject providers through Providers.asDaggerProvider before storing them.
  public static MembersInjector<UsageDetailsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<UsageDetailsViewModel> usageDetailsViewModelProvider) {
    return new UsageDetailsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(usageDetailsViewModelProvider));
  }

  @Override
  public void injectMembers(UsageDetailsFragment instance) {
    // Sets the base-type field first, then the fragment's own field, the same order the other
    // fragment injectors use.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectUsageDetailsViewModel(instance, usageDetailsViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageDetailsFragment.usageDetailsViewModel")
  public static void injectUsageDetailsViewModel(UsageDetailsFragment instance,
      UsageDetailsViewModel usageDetailsViewModel) {
    // Writes straight into the field, so it needs package or wider visibility; a null argument is
    // stored unchanged.
    instance.usageDetailsViewModel = usageDetailsViewModel;
  }
}
