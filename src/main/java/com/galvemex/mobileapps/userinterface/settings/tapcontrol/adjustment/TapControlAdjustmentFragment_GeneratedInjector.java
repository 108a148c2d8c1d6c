/*
 * Hilt's entry point for TapControlAdjustmentFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment;

public interface TapControlAdjustmentFragment_GeneratedInjector {
  void injectTapControlAdjustmentFragment(TapControlAdjustmentFragment tapControlAdjustmentFragment);
}
