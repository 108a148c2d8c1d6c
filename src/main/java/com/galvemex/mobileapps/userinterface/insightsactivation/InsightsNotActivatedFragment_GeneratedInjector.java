/*
 * Hilt's generated injector entry of InsightsNotActivatedFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

public interface InsightsNotActivatedFragment_GeneratedInjector {
  void injectInsightsNotActivatedFragment(InsightsNotActivatedFragment fragment);
}
