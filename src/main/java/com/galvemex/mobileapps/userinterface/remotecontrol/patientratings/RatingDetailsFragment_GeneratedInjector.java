/*
 * Hilt's generated injector entry of RatingDetailsFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

public interface RatingDetailsFragment_GeneratedInjector {
  void injectRatingDetailsFragment(RatingDetailsFragment fragment);
}
