/*
 * Lets the application component inject DemoModeExitDialogFragment; the Hilt_ base casts the
 * component to this interface.
 */
package com.galvemex.mobileapps.userinterface.demo;

public interface DemoModeExitDialogFragment_GeneratedInjector {
  void injectDemoModeExitDialogFragment(DemoModeExitDialogFragment demoModeExitDialogFragment);
}
