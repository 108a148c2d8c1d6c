/*
 * Hilt_DeveloperMenuFragment casts the application's component to this to inject a
 * DeveloperMenuFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu;

public interface DeveloperMenuFragment_GeneratedInjector {
  void injectDeveloperMenuFragment(DeveloperMenuFragment developerMenuFragment);
}
