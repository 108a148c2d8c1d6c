/*
 * Hilt's entry point for NoConnectionFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings;

public interface NoConnectionFragment_GeneratedInjector {
  void injectNoConnectionFragment(NoConnectionFragment noConnectionFragment);
}
