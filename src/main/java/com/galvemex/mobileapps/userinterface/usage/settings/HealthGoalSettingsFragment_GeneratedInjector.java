/*
 * Hilt's generated injector entry of HealthGoalSettingsFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.usage.settings;

public interface HealthGoalSettingsFragment_GeneratedInjector {
  void injectHealthGoalSettingsFragment(HealthGoalSettingsFragment fragment);
}
