/*
 * Adapts HealthGoalSettingsViewModel_Factory to the HealthGoalSettingsViewModel.Factory interface (the health goal settings of one rule): create hands the caller's arguments to the
 * wrapped factory, which resolves the injected dependencies. Written in Dagger's generated form.
 */
package com.galvemex.mobileapps.userinterface.usage.settings.presentation;

import dagger.internal.InstanceFactory;
import com.galvemex.mobileapps.userinterface.usage.settings.data.HealthSettingsRule;

public final class HealthGoalSettingsViewModel_Factory_Impl implements HealthGoalSettingsViewModel.Factory {
  private final HealthGoalSettingsViewModel_Factory delegateFactory;

  HealthGoalSettingsViewModel_Factory_Impl(HealthGoalSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HealthGoalSettingsViewModel create(HealthSettingsRule healthSettingRule) {
    return delegateFactory.get(healthSettingRule);
  }

  public static javax.inject.Provider<HealthGoalSettingsViewModel.Factory> create(HealthGoalSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HealthGoalSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HealthGoalSettingsViewModel.Factory> createFactoryProvider(HealthGoalSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HealthGoalSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
