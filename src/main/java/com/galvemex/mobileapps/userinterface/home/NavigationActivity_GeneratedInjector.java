/*
 * Hilt_NavigationActivity casts the application component to this to inject NavigationActivity
 * once.
 */
package com.galvemex.mobileapps.userinterface.home;

public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
