/*
 * Hilt's injector entry point of AdvancedRemoteControlFragment, written by hand: the app's single
 * component implements it, and Hilt_AdvancedRemoteControlFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol;

public interface AdvancedRemoteControlFragment_GeneratedInjector {
  void injectAdvancedRemoteControlFragment(AdvancedRemoteControlFragment advancedRemoteControlFragment);
}
