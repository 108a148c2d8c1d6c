/*
 * Hilt's generated injector entry of RatingEnvironmentFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

public interface RatingEnvironmentFragment_GeneratedInjector {
  void injectRatingEnvironmentFragment(RatingEnvironmentFragment fragment);
}
