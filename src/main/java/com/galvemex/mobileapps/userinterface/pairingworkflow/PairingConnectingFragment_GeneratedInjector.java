/*
 * Hilt_PairingConnectingFragment.inject calls this on the application's component, once per
 * fragment instance.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

public interface PairingConnectingFragment_GeneratedInjector {
  void injectPairingConnectingFragment(PairingConnectingFragment pairingConnectingFragment);
}
