/*
 * The application's component is cast to this interface to inject AnalyticsFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings;

public interface AnalyticsFragment_GeneratedInjector {
  void injectAnalyticsFragment(AnalyticsFragment analyticsFragment);
}
