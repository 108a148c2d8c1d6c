/*
 * Hilt_HDFinderFragment casts the application component to this to inject HDFinderFragment once on
 * attach.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

public interface HDFinderFragment_GeneratedInjector {
  void injectHDFinderFragment(HDFinderFragment hDFinderFragment);
}
