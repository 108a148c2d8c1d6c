/*
 * Hilt's injector entry point of ClassicVolumeControlFragment, written by hand: the app's single
 * component implements it, and Hilt_ClassicVolumeControlFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic;

public interface ClassicVolumeControlFragment_GeneratedInjector {
  void injectClassicVolumeControlFragment(ClassicVolumeControlFragment classicVolumeControlFragment);
}
