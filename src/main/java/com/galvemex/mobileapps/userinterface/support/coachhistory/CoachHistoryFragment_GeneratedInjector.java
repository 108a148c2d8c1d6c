/*
 * Hilt's entry point for injecting CoachHistoryFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;

public interface CoachHistoryFragment_GeneratedInjector {
  void injectCoachHistoryFragment(CoachHistoryFragment coachHistoryFragment);
}
