/*
 * Fills the injectable fields of an AnalyticsFragment: the PermissionStateProvider handled by
 * PermissionFragmentBase_MembersInjector, and the fragment's own analyticsViewModel. injectMembers
 * first delegates the permission field to that injector, then sets the view model through
 * injectAnalyticsViewModel, which assigns the field directly. The create overloads accept either
 * kind of provider and convert javax.inject ones with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings;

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
public final class AnalyticsFragment_MembersInjector implements MembersInjector<AnalyticsFragment> {
  private final Provider<AnalyticsViewModel> analyticsViewModelProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  // The permission provider comes first among the parameters, although the view model provider is
  // declared first as a field. Calls to the constructor and to create must follow the parameter
  // order.
  public AnalyticsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AnalyticsViewModel> analyticsViewModelProvider) {
    this.analyticsViewModelProvider = analyticsViewModelProvider;
    this.permissionStateProvider = permissionStateProvider;
  }

  public static MembersInjector<AnalyticsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AnalyticsViewModel> analyticsViewModelProvider) {
    return new AnalyticsFragment_MembersInjector(permissionStateProvider, analyticsViewModelProvider);
  }

  public static MembersInjector<AnalyticsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AnalyticsViewModel> analyticsViewModelProvider) {
    return new AnalyticsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(analyticsViewModelProvider));
  }

  @Override
  public void injectMembers(AnalyticsFragment instance) {
    // The permission field is set before the fragment's own field, and both providers are read
    // anew on each injection.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectAnalyticsViewModel(instance, analyticsViewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsFragment.analyticsViewModel")
  public static void injectAnalyticsViewModel(AnalyticsFragment instance,
      AnalyticsViewModel analyticsViewModel) {
    instance.analyticsViewModel = analyticsViewModel;
  }
}
