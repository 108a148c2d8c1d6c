/*
 * Hilt's generated injector entry of InsightsActivationFailedFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

public interface InsightsActivationFailedFragment_GeneratedInjector {
  void injectInsightsActivationFailedFragment(InsightsActivationFailedFragment fragment);
}
