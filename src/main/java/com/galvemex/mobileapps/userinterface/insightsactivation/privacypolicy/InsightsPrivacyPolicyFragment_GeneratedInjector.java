/*
 * Hilt's generated injector entry of InsightsPrivacyPolicyFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy;

public interface InsightsPrivacyPolicyFragment_GeneratedInjector {
  void injectInsightsPrivacyPolicyFragment(InsightsPrivacyPolicyFragment fragment);
}
