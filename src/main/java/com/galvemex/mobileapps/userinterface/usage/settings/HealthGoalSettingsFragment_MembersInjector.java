/*
 * Fills the injectable fields of a HealthGoalSettingsFragment through Dagger's MembersInjector
 * interface. injectMembers first sets the permission state provider through
 * PermissionFragmentBase_MembersInjector, then the view model factory through
 * injectHealthGoalSettingsViewModelFactory, resolving each provider once per call.
 */
package com.galvemex.mobileapps.userinterface.usage.settings;

import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase_MembersInjector;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.usage.settings.presentation.HealthGoalSettingsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthGoalSettingsFragment_MembersInjector implements MembersInjector<HealthGoalSettingsFragment> {
  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<HealthGoalSettingsViewModel.Factory> healthGoalSettingsViewModelFactoryProvider;

  public HealthGoalSettingsFragment_MembersInjector(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HealthGoalSettingsViewModel.Factory> healthGoalSettingsViewModelFactoryProvider) {
    this.permissionStateProvider = permissionStateProvider;
    this.healthGoalSettingsViewModelFactoryProvider = healthGoalSettingsViewModelFactoryProvider;
  }

  public static MembersInjector<HealthGoalSettingsFragment> create(
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<HealthGoalSettingsViewModel.Factory> healthGoalSettingsViewModelFactoryProvider) {
    return new HealthGoalSettingsFragment_MembersInjector(permissionStateProvider, healthGoalSettingsViewModelFactoryProvider);
  }

  public static MembersInjector<HealthGoalSettingsFragment> create(
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<HealthGoalSettingsViewModel.Factory> healthGoalSettingsViewModelFactoryProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider, then builds the same
    // injector as the other overload.
    return new HealthGoalSettingsFragment_MembersInjector(Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(healthGoalSettingsViewModelFactoryProvider));
  }

  @Override
  public void injectMembers(HealthGoalSettingsFragment instance) {
    // Delegates to PermissionFragmentBase_MembersInjector to set the permission state provider;
    // this runs before the fragment's own factory field is assigned.
    PermissionFragmentBase_MembersInjector.injectPermissionStateProvider(instance, permissionStateProvider.get());
    injectHealthGoalSettingsViewModelFactory(instance, healthGoalSettingsViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galvemex.mobileapps.userinterface.usage.settings.HealthGoalSettingsFragment.healthGoalSettingsViewModelFactory")
  public static void injectHealthGoalSettingsViewModelFactory(HealthGoalSettingsFragment instance,
      HealthGoalSettingsViewModel.Factory healthGoalSettingsViewModelFactory) {
    // Direct field assignment, so healthGoalSettingsViewModelFactory must not be private to the
    // fragment; it overwrites any earlier value, and a null factory is stored without complaint.
    instance.healthGoalSettingsViewModelFactory = healthGoalSettingsViewModelFactory;
  }
}
