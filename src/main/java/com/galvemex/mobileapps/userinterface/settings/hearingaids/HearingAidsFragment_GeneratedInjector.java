/*
 * Hilt's entry point for HearingAidsFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids;

public interface HearingAidsFragment_GeneratedInjector {
  void injectHearingAidsFragment(HearingAidsFragment hearingAidsFragment);
}
