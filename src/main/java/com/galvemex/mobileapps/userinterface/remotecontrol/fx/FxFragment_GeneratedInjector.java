/*
 * Hilt's entry point for injecting FxFragment, written by hand: the application's single component
 * extends it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx;

public interface FxFragment_GeneratedInjector {
  void injectFxFragment(FxFragment fxFragment);
}
