/*
 * Hilt's entry point for AutoOnFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon;

public interface AutoOnFragment_GeneratedInjector {
  void injectAutoOnFragment(AutoOnFragment autoOnFragment);
}
