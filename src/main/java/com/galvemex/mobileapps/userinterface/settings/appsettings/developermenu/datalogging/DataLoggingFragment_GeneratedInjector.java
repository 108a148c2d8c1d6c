/*
 * Hilt_DataLoggingFragment casts the application's component to this to inject a
 * DataLoggingFragment.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging;

public interface DataLoggingFragment_GeneratedInjector {
  void injectDataLoggingFragment(DataLoggingFragment dataLoggingFragment);
}
