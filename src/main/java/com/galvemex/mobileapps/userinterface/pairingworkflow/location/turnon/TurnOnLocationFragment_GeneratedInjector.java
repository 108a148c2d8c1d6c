/*
 * Declares one method that injects the dependencies of a given TurnOnLocationFragment.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.turnon;

public interface TurnOnLocationFragment_GeneratedInjector {
  void injectTurnOnLocationFragment(TurnOnLocationFragment turnOnLocationFragment);
}
