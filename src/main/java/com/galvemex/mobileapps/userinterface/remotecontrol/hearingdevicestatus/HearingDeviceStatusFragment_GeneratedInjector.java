/*
 * Hilt's injector entry point of HearingDeviceStatusFragment, written by hand: the app's single
 * component implements it, and Hilt_HearingDeviceStatusFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus;

public interface HearingDeviceStatusFragment_GeneratedInjector {
  void injectHearingDeviceStatusFragment(HearingDeviceStatusFragment hearingDeviceStatusFragment);
}
