/*
 * Hilt_DeveloperAnalyticsFragment casts the application's component to this so it can inject a
 * DeveloperAnalyticsFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics;

public interface DeveloperAnalyticsFragment_GeneratedInjector {
  void injectDeveloperAnalyticsFragment(DeveloperAnalyticsFragment developerAnalyticsFragment);
}
