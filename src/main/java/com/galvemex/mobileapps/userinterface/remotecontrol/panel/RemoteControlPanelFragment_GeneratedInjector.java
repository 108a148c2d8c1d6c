/*
 * Hilt's injector entry point of RemoteControlPanelFragment, written by hand: the app's single
 * component implements it, and Hilt_RemoteControlPanelFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.panel;

public interface RemoteControlPanelFragment_GeneratedInjector {
  void injectRemoteControlPanelFragment(RemoteControlPanelFragment remoteControlPanelFragment);
}
