/*
 * Hilt's entry point for injecting CoachMessageFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory;

public interface CoachMessageFragment_GeneratedInjector {
  void injectCoachMessageFragment(CoachMessageFragment coachMessageFragment);
}
