/*
 * Hilt's generated injector entry of RatingIssueFragment, written by hand: the application's component implements
 * it and injects the fragment's members.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

public interface RatingIssueFragment_GeneratedInjector {
  void injectRatingIssueFragment(RatingIssueFragment fragment);
}
