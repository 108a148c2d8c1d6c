/*
 * Hilt's generated injector entry of InsightsSettingsFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.settings.insights;

public interface InsightsSettingsFragment_GeneratedInjector {
  void injectInsightsSettingsFragment(InsightsSettingsFragment fragment);
}
