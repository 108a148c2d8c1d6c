/*
 * Hilt_PairingErrorFragment.inject calls this on the application's component, once per fragment
 * instance.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

public interface PairingErrorFragment_GeneratedInjector {
  void injectPairingErrorFragment(PairingErrorFragment pairingErrorFragment);
}
