/*
 * Hilt's generated injector entry of RatingSubmittedFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

public interface RatingSubmittedFragment_GeneratedInjector {
  void injectRatingSubmittedFragment(RatingSubmittedFragment fragment);
}
