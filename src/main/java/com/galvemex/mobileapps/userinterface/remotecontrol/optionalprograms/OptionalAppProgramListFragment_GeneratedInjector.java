/*
 * Hilt's injector entry point of OptionalAppProgramListFragment, written by hand: the app's single
 * component implements it, and Hilt_OptionalAppProgramListFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms;

public interface OptionalAppProgramListFragment_GeneratedInjector {
  void injectOptionalAppProgramListFragment(OptionalAppProgramListFragment optionalAppProgramListFragment);
}
