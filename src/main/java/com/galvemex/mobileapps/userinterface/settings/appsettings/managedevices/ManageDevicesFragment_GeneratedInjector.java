/*
 * Declares the one call through which a ManageDevicesFragment gets injected.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices;

public interface ManageDevicesFragment_GeneratedInjector {
  void injectManageDevicesFragment(ManageDevicesFragment manageDevicesFragment);
}
