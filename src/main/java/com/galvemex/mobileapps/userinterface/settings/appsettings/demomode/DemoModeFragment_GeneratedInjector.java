/*
 * Hilt_DemoModeFragment casts the application's component to this to inject a DemoModeFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode;

public interface DemoModeFragment_GeneratedInjector {
  void injectDemoModeFragment(DemoModeFragment demoModeFragment);
}
