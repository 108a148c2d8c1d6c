/*
 * Hilt's entry point for TapControlFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol;

public interface TapControlFragment_GeneratedInjector {
  void injectTapControlFragment(TapControlFragment tapControlFragment);
}
