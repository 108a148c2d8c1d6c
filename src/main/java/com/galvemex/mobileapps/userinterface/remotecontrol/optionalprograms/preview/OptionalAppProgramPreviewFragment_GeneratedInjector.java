/*
 * Hilt's injector entry point of OptionalAppProgramPreviewFragment, written by hand: the app's
 * single component implements it, and Hilt_OptionalAppProgramPreviewFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview;

public interface OptionalAppProgramPreviewFragment_GeneratedInjector {
  void injectOptionalAppProgramPreviewFragment(OptionalAppProgramPreviewFragment optionalAppProgramPreviewFragment);
}
