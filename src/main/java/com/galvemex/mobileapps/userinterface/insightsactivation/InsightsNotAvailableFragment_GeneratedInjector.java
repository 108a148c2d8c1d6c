/*
 * Hilt's generated injector entry of InsightsNotAvailableFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

public interface InsightsNotAvailableFragment_GeneratedInjector {
  void injectInsightsNotAvailableFragment(InsightsNotAvailableFragment fragment);
}
