/*
 * Hilt's generated injector entry of UsageDetailsFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle;

public interface UsageDetailsFragment_GeneratedInjector {
  void injectUsageDetailsFragment(UsageDetailsFragment fragment);
}
