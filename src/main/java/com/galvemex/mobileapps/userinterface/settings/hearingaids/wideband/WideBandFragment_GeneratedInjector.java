/*
 * Hilt's entry point for WideBandFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband;

public interface WideBandFragment_GeneratedInjector {
  void injectWideBandFragment(WideBandFragment wideBandFragment);
}
