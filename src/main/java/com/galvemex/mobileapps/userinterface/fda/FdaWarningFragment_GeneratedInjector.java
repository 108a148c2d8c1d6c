/*
 * Entry point through which the application component injects FdaWarningFragment's fields.
 */
package com.galvemex.mobileapps.userinterface.fda;

public interface FdaWarningFragment_GeneratedInjector {
  void injectFdaWarningFragment(FdaWarningFragment fdaWarningFragment);
}
