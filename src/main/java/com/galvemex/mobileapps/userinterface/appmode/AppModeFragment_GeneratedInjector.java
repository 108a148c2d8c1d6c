/*
 * Hilt_AppModeFragment casts the application's component to this interface to inject
 * AppModeFragment.
 */
package com.galvemex.mobileapps.userinterface.appmode;

public interface AppModeFragment_GeneratedInjector {
  void injectAppModeFragment(AppModeFragment appModeFragment);
}
