/*
 * Hilt's generated injector entry of RatingSelectionFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

public interface RatingSelectionFragment_GeneratedInjector {
  void injectRatingSelectionFragment(RatingSelectionFragment fragment);
}
