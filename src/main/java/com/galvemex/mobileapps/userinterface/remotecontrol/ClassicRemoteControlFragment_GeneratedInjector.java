/*
 * Hilt's injector entry point of ClassicRemoteControlFragment, written by hand: the app's single
 * component implements it, and Hilt_ClassicRemoteControlFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol;

public interface ClassicRemoteControlFragment_GeneratedInjector {
  void injectClassicRemoteControlFragment(ClassicRemoteControlFragment classicRemoteControlFragment);
}
