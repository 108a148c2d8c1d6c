/*
 * Hilt's injector entry point of MoreFragment, written by hand: the app's single component
 * implements it, and Hilt_MoreFragment calls it on attach.
 */
package com.galvemex.mobileapps.userinterface.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
