/*
 * Hilt's entry point for injecting SupportFragment, written by hand: the application's
 * single component extends it.
 */
package com.galvemex.mobileapps.userinterface.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
