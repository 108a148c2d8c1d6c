/*
 * Lets the application's component inject LocationPermissionFragment, as
 * Hilt_LocationPermissionFragment calls on attach.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation;

public interface LocationPermissionFragment_GeneratedInjector {
  void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);
}
