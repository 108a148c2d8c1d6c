/*
 * Hilt's entry point for ConnectionManagementFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.connection;

public interface ConnectionManagementFragment_GeneratedInjector {
  void injectConnectionManagementFragment(ConnectionManagementFragment connectionManagementFragment);
}
