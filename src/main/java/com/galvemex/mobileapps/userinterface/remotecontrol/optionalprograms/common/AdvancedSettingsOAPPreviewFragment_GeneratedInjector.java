/*
 * Hilt's injector entry point of AdvancedSettingsOAPPreviewFragment, written by hand: the app's
 * single component implements it, and Hilt_AdvancedSettingsOAPPreviewFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common;

public interface AdvancedSettingsOAPPreviewFragment_GeneratedInjector {
  void injectAdvancedSettingsOAPPreviewFragment(AdvancedSettingsOAPPreviewFragment advancedSettingsOAPPreviewFragment);
}
