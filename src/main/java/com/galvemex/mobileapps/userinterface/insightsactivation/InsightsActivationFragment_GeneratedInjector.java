/*
 * Hilt's generated injector entry of InsightsActivationFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

public interface InsightsActivationFragment_GeneratedInjector {
  void injectInsightsActivationFragment(InsightsActivationFragment fragment);
}
