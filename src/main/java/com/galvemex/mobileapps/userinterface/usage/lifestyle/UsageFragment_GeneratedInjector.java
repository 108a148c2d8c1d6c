/*
 * Hilt's generated injector entry of UsageFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle;

public interface UsageFragment_GeneratedInjector {
  void injectUsageFragment(UsageFragment fragment);
}
