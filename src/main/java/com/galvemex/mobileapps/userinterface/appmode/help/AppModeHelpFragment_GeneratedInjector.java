/*
 * Hilt_AppModeHelpFragment casts the application's component to this interface to inject
 * AppModeHelpFragment.
 */
package com.galvemex.mobileapps.userinterface.appmode.help;

public interface AppModeHelpFragment_GeneratedInjector {
  void injectAppModeHelpFragment(AppModeHelpFragment appModeHelpFragment);
}
