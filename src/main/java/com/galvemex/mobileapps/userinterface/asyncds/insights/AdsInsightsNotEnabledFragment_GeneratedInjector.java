/*
 * Hilt's entry point for injecting AdsInsightsNotEnabledFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights;

public interface AdsInsightsNotEnabledFragment_GeneratedInjector {
  void injectAdsInsightsNotEnabledFragment(AdsInsightsNotEnabledFragment adsInsightsNotEnabledFragment);
}
